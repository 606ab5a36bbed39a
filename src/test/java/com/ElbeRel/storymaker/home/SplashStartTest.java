/*
 * Robolectric tests of the launch screen, started from a launcher intent. They check that
 * SplashActivity shows its image, gives BillingRepository the three product ids, and after about
 * three seconds either opens MainActivity_New or first asks for storage permission when it is
 * missing. Time is moved forward through AppFlow.idle. Started intents are read from the
 * activity's shadow, which hands each one out only once, so the order of these reads matters.
 */
package com.ElbeRel.storymaker.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.activities.SplashActivity;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.example.iaplibrary.BillingRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The launcher: splash image, SKU registration, the 3 s wait and the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void launcherShowsTheSplashRegistersTheSkusAndOpensHomeAfterThreeSeconds() throws Exception {
        Activity splash = AppFlow.startLauncher();
        assertTrue(splash instanceof SplashActivity);
        ImageView image = splash.findViewById(R.id.imageView);
        // The drawable may not be set yet when the activity is created. The loop runs the main
        // looper's queued tasks and sleeps 20 ms, up to 250 times (about 5 s), and stops as soon
        // as an image appears.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("splash image", image.getDrawable());
        // The ids must match in this exact order: one-time, monthly, yearly.
        assertEquals(Arrays.asList(splash.getString(R.string.onetime_sku), splash.getString(R.string.monthly_subs),
                splash.getString(R.string.yearly_subs)), BillingRepository.getInstance(splash).getSkus());

        // Idling 2900 ms and then 200 ms brackets the 3 s wait: nothing may have started at 2.9 s,
        // and home must have started by 3.1 s.
        AppFlow.idle(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppFlow.idle(200);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity_New.class.getName(), home.getComponent().getClassName());
        // Only the presence of SELECTED_IMAGES is checked, not its value.
        assertTrue(home.hasExtra("SELECTED_IMAGES"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutStorageItAsksThenGoesOnWhenAllowedAndClosesWhenRefused() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage is not granted here, so after the 3.1 s wait the splash requests it with code 1
        // instead of opening home.
        SplashActivity allowed = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        AppFlow.idle(3100);
        ShadowActivity.PermissionsRequest request = shadowOf(allowed).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(storage, request.requestedPermissions);
        // The request appears as a started ACTION_REQUEST_PERMISSIONS intent. Taking it off the
        // queue lets the next line prove that nothing else, such as home, was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(allowed).getNextStartedActivity().getAction());
        assertNull(shadowOf(allowed).getNextStartedActivity());

        // The permission is granted on the application as well as reported in the result array, so
        // both agree when the callback runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        allowed.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity_New.class.getName(), shadowOf(allowed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(allowed.isFinishing());

        // Denying here undoes the grant above, so the second splash starts without storage again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        AppFlow.idle(3100);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(refused).getNextStartedActivity().getAction());
        refused.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        // A refusal finishes the splash without opening home.
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }

    private static Intent launcherIntent() {
        // Uses the same action and category as a launcher start.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }
}
