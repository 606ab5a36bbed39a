package com.ElbeRel.storymaker.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
        Creations.image("Image_1.png", 1_000_000L);
        MyCreationActivity creations = Creations.open();
        RecyclerView grid = creations.findViewById(R.id.recycler_view_image);
        Creations.cell(grid, 0).performClick();
        SubActivity host = AppFlow.next(creations, SubActivity.class);
        String[] camera = {Manifest.permission.CAMERA};

        host.openCamera(null);
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(camera, asked.requestedPermissions);
        host.onRequestPermissionsResult(asked.requestCode, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(host).getNextStartedActivity());

        host.openCamera(null);
        asked = shadowOf(host).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        host.onRequestPermissionsResult(asked.requestCode, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(6969, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        assertEquals(output, host.photoUri);
    }
}
