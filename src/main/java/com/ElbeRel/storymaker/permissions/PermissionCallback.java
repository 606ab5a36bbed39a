/*
 * On denial, receives the first permission in the result that was not granted.
 */
package com.ElbeRel.storymaker.permissions;

/**
 * Answer to a PermissionManager request.
 */
public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied(String permission);
}
