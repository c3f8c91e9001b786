package com.quanerix.sagastorymaker.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions and answers the one pending request when the activity passes the
 * result on.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 100;
    private static PermissionManager instance;
    private PermissionCallback pending;

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * Answers at once when all are granted; otherwise asks, and the callback waits for
     * onRequestPermissionsResult.
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                pending = callback;
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        callback.onGranted();
    }

    public void requestCameraPermission(Activity activity, PermissionCallback callback) {
        requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, callback);
    }

    /**
     * Hands the result to the pending callback: onGranted when all are granted, else onDenied
     * with the first refused permission (null for a cancelled request, which has none).
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        if (grantResults.length == 0) {
            callback.onDenied(null);
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }
}
