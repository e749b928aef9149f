// Stand-in for the camera-filter library: a small working replacement written for this app, only the members the app calls.
package camera.filter.core.render.model.type;

/** The filters the app offers; NONE (the original photo) comes first. */
public enum FilterType {
    NONE, GRAY, SEPIA, WARM, COOL, VIVID, FADE, INVERT
}
