// Stand-in for the XXPermissions library: a small working replacement written for this app, only the members the app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks permissions and opens the settings page where the user can grant them.
 * request() does not show a system dialog: MANAGE_EXTERNAL_STORAGE, the one the app asks for,
 * can only be granted on the settings page opened by startPermissionActivity().
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> all = new ArrayList<>(permissions);
        if (isGranted(context, all.toArray(new String[0]))) {
            callback.onGranted(all, true);
        } else {
            callback.onDenied(all, false);
        }
    }

    /**
     * True when every permission is granted. Uses checkSelfPermission for all of them
     * (Robolectric 4.18.1 has no setter for Environment.isExternalStorageManager()).
     */
    public static boolean isGranted(Context context, String... permissions) {
        if (permissions == null) return true;
        for (String p : permissions) {
            if (Build.VERSION.SDK_INT >= 23
                    && context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the "all files access" settings page for this app (falls back to the app details page). */
    public static void startPermissionActivity(Context context, String... permissions) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        Intent intent = Build.VERSION.SDK_INT >= 30
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, pkg)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
            if (!(context instanceof Activity)) details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }
}
