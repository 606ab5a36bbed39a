/*
 * These helpers drive activities under Robolectric. startLauncher resolves and builds the launcher
 * activity, next builds whichever activity a previous one started, and idle and waitFor advance
 * the main looper so posted work runs. startHome chains them, with 3100 ms of looper time between
 * the launcher and the home screen. All methods are static and share no state besides the main
 * looper and Robolectric's queues of started activities.
 */
package com.ElbeRel.storymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.ElbeRel.storymaker.fragments.MainActivity_New;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: starts the app as Android does (its LAUNCHER activity) and follows the screens it opens. */
public final class AppFlow {
    private AppFlow() {
    }

    /** The launcher activity, started with the launcher's intent, as the user allowing storage sees it. */
    public static Activity startLauncher() {
        // ButterKnife's click debouncer is one static flag, opened again by a posted message: a test that ended
        // right after a click leaves it closed for the next test in this JVM.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so a permission check made during setup already
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Takes the first match; if the manifest declares no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // The intent gets an explicit component, so the activity sees the same intent a launcher
        // would hand it.
        launch.setClassName(app, info.activityInfo.name);
        try {
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume and makes it visible.
            return Robolectric.buildActivity(cls, launch).setup().get();
        } catch (ClassNotFoundException e) {
            // A manifest class that cannot be loaded becomes a test failure, so callers handle no
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Launcher → splash → home. */
    public static MainActivity_New startHome() {
        Activity splash = startLauncher();
        // 3100 ms of looper time lets delayed posts up to that length run before the next started
        // activity is read.
        idle(3100);
        return next(splash, MainActivity_New.class);
    }

    /** Builds the activity that {@code from} has just started, checking that it is of the expected class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so a second call to next for
        // the same start fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started by " + from.getClass().getSimpleName(), intent);
        // Only the class name is compared; the activity is then built from cls itself.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the main looper run in small steps until {@code done} holds (background work finishes in real time). */
    public static void waitFor(String what, BooleanSupplier done, long timeoutMs) {
        // The deadline is wall-clock time, while idle advances only the looper's own clock.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Each round runs 20 ms of looper time and then sleeps 5 ms of real time, so
            // background threads get real time to post their results.
            idle(20);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitFor(String what, BooleanSupplier done) {
        waitFor(what, done, 20000);
    }

    /** Lets the main looper run for the given time (posted work, animations, delays). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
