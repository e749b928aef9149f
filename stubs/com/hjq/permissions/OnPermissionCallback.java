// Stand-in for the XXPermissions library: a small working replacement written for this app, only the members the app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {}
}
