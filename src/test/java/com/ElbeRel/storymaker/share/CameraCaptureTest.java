/*
 * Reaches the share screen's host activity through My creations and calls its openCamera twice,
 * once answered with a denial and once with a grant. answer finds the permission request among the
 * started activities and feeds the user's result back. nextCapture drains started activities until
 * a camera capture appears. Both read the same started-for-result queue, so each uses up what it
 * skips.
 */
package com.ElbeRel.storymaker.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.activities.SubActivity;
import com.ElbeRel.storymaker.fragments.MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** BaseActivity.openCamera on the share screen's host: camera permission first, then the capture. */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureTest {

    @Test
    public void asksForTheCameraAndCapturesOnceAllowed() throws Exception {
        // One saved image gives the creations grid a cell to tap, and that tap opens the
        // SubActivity host.
        Creations.image("Image_1.png", 1_000_000L);
        MyCreationActivity creations = Creations.open();
        RecyclerView grid = creations.findViewById(R.id.recycler_view_image);
        Creations.cell(grid, 0).performClick();
        SubActivity host = AppFlow.next(creations, SubActivity.class);
        String[] camera = {Manifest.permission.CAMERA};

        host.openCamera(null);
        assertArrayEquals(camera, shadowOf(host).getLastRequestedPermission().requestedPermissions);
        answer(host, PackageManager.PERMISSION_DENIED);
        // After a denial no capture is started.
        assertNull(nextCapture(host));

        host.openCamera(null);
        // Grants CAMERA to the shadow application as well as in the dialog's answer, so the
        // app-level permission state agrees with the granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        answer(host, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult capture = nextCapture(host);
        assertNotNull(capture);
        assertEquals(6969, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // The capture's EXTRA_OUTPUT is the same Uri the host keeps in photoUri.
        assertEquals(output, host.photoUri);
    }

    /** The user's answer in the system's permission dialog, delivered to the activity as Android does. */
    private static void answer(SubActivity host, int result) {
        ShadowActivity.IntentForResult dialog;
        // Skips other started activities until it reaches the permission request intent. It runs
        // after openCamera, so one is expected in the queue.
        do {
            dialog = shadowOf(host).getNextStartedActivityForResult();
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.intent.getAction()));
        // Names and results are parallel arrays with one entry: CAMERA and the given result.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(host).receiveResult(dialog.intent, Activity.RESULT_OK, data);
    }

    /** The camera capture among the activities started so far (the permission dialog is one too), or null. */
    private static ShadowActivity.IntentForResult nextCapture(SubActivity host) {
        ShadowActivity.IntentForResult next;
        // Returns null once the queue is empty, as it is after a denial.
        do {
            next = shadowOf(host).getNextStartedActivityForResult();
        } while (next != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction()));
        return next;
    }
}
