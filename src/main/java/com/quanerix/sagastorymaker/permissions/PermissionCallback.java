package com.quanerix.sagastorymaker.permissions;

/**
 * Answer to a request made through PermissionManager.
 */
public interface PermissionCallback {
    void onGranted();

    /**
     * permission is the first one refused, or null when the request was cancelled.
     */
    void onDenied(String permission);
}
