/*
 * Helpers for runtime-permission results from an Activity, a support Fragment or, from Android M,
 * a framework Fragment. onRequestPermissionsResult sorts the results and forwards them to a caller
 * that implements PermissionCallbacks. showDeniedDialog lets the user open the app's system
 * settings page when a denied permission has no rationale to show. The private helpers dispatch on
 * the caller's concrete type, and a return from settings reaches the caller's onActivityResult
 * with request code 16061.
 */
package com.lordavio.luckyday.mz.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    /**
     * Throws IllegalArgumentException for any other caller; a framework Fragment below M gets its
     * own message.
     */
    private static void checkCaller(Object object) {
        if (!((object instanceof Activity)
                || (object instanceof Fragment)
                || ((object instanceof android.app.Fragment) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M))) {
            if (object instanceof android.app.Fragment) {
                throw new IllegalArgumentException("Target SDK needs to be greater than 23 if caller is android.app.Fragment");
            }
            throw new IllegalArgumentException("Caller must be an Activity or a Fragment.");
        }
    }

    /**
     * Returns true as soon as one denied permission has no rationale to show, after showing at
     * most one dialog. Returns false when every denied permission may still be asked with a
     * rationale, including when the list is empty.
     */
    public static boolean showDeniedDialog(final Object object, String denyMessage, @StringRes int gotoSettings,
                                           @StringRes int cancel, @Nullable DialogInterface.OnClickListener onClickListener,
                                           List<String> deniedPermissions) {

        for (String permission : deniedPermissions) {
            // For a caller that is not an Activity or Fragment, shouldShowRationale gives false,
            // findActivity gives null, and the method returns true without a dialog.
            if (!shouldShowRationale(object, permission)) {

                Activity activity = findActivity(object);
                if (activity == null) {
                    return true;
                }

                // Climbs to the outermost parent Activity so the dialog attaches to the top-level
                // window.
                while (activity.getParent() != null) {
                    activity = activity.getParent();
                }
                final Activity top = activity;

                new AlertDialog.Builder(top)
                        .setMessage(denyMessage)
                        .setPositiveButton(gotoSettings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", top.getPackageName(), null);
                                intent.setData(uri);
                                startSettingsActivity(object, intent);
                            }
                        })
                        .setNegativeButton(cancel, onClickListener)
                        .create()
                        .show();

                return true;
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static Activity findActivity(Object object) {
        if (object instanceof Activity) {
            return ((Activity) object);
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        } else {
            return null;
        }
    }

    /**
     * grantResults must run parallel to permissions and be at least as long. With permissions
     * [CAMERA, LOCATION] and results [GRANTED, DENIED], onPermissionsGranted gets [CAMERA],
     * onPermissionsDenied gets [LOCATION], and onAllPermissionsGranted is not called. Empty arrays
     * produce no callbacks.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object object) {

        checkCaller(object);

        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> deny = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                deny.add(perm);
            }
        }

        if (!granted.isEmpty() && object instanceof PermissionCallbacks) {
            ((PermissionCallbacks) object).onPermissionsGranted(requestCode, granted);
        }

        if (!deny.isEmpty() && object instanceof PermissionCallbacks) {
            ((PermissionCallbacks) object).onPermissionsDenied(requestCode, deny);
        }

        // Fires after the per-list callbacks, and only when at least one permission was granted
        // and none was denied.
        if (!granted.isEmpty() && deny.isEmpty() && object instanceof PermissionCallbacks) {
        	((PermissionCallbacks) object).onAllPermissionsGranted();
        }
    }


    /**
     * Any other caller type counts as having no rationale to show.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean shouldShowRationale(Object object, String perm) {
        if (object instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale(((Activity) object), perm);
        } else if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(perm);
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).shouldShowRequestPermissionRationale(perm);
        } else {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void startSettingsActivity(Object object, Intent intent) {
        // The fixed request code 16061 is how the caller recognises, in onActivityResult, a return
        // from the settings screen.
        if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(intent, 16061);
        } else if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(intent, 16061);
        } else if (object instanceof android.app.Fragment) {
            ((android.app.Fragment) object).startActivityForResult(intent, 16061);
        }
    }

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);

        void onAllPermissionsGranted();
    }


}
