/*
 * Lazily created singleton holding at most one pending callback. request answers at once when the
 * camera permission is already held. Otherwise it stores the callback and asks the system, and the
 * host must pass the result arrays to handleResult, which clears the pending callback before
 * calling it.
 */
package com.ElbeRel.storymaker.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the camera permission and routes the user's answer, which the host activity passes to
 * handleResult, to the waiting callback.
 */
public class PermissionManager {
    public static final int REQUEST_CODE = 1001;
    private static PermissionManager instance;
    private PermissionCallback pending;

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public void request(Activity activity, PermissionCallback callback) {
        String permission = Manifest.permission.CAMERA;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
            return;
        }
        // A second request before its result replaces this callback, and the first one is never
        // answered.
        pending = callback;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    public void handleResult(String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // A permission without a matching grant entry counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionDenied(permissions[i]);
                return;
            }
        }
        // Empty result arrays call neither method.
        if (permissions.length > 0) {
            callback.onPermissionGranted();
        }
    }
}
