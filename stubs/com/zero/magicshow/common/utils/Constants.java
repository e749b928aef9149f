// Stand-in for the MagicShow library: a small working replacement written for this app, only the members the app calls.
package com.zero.magicshow.common.utils;

import com.zero.magicshow.core.filter.utils.FilterType;

public class Constants {
    /** Every filter, NONE first. */
    public static final FilterType[] FILTER_TYPES = FilterType.values();
}
