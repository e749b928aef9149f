// Stand-in for the camera-filter library: a small working replacement written for this app, only the members the app calls.
package camera.filter.core.util.filter;

import camera.filter.core.render.model.type.FilterType;

public final class FilterTypeList {
    private FilterTypeList() {}

    /** Every filter, NONE first. */
    public static final FilterType[] filterTypes = FilterType.values();
}
