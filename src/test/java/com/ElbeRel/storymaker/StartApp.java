/*
 * A single test that works as a command-line probe. It starts the app through AppFlow, lets follow
 * build any chain of started activities, and taps each id from the click property on the window
 * that topRoot picks. It then prints the visible view tree and renders it to a PNG. NATIVE
 * graphics mode makes the draw produce real pixels. Order matters: after every tap the looper runs
 * and follow builds any newly started activity before the next id is looked up.
 */
package com.ElbeRel.storymaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start on this host: Robolectric starts the LAUNCHER activity as Android would, the user allows storage,
 * time passes, and the views named in -Dclick=id1,id2 are tapped in turn. Prints the shown screen as a view tree and
 * saves it as target/screen.png. Run: mvn -B test -Dtest=StartApp [-Dclick=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity current = AppFlow.startLauncher();
        AppFlow.idle(3100);
        current = follow(current);
        // An unset property gives an empty string, whose split yields one empty name that is
        // skipped, so no taps happen.
        for (String name : System.getProperty("click", "").split(",")) {
            if (name.isEmpty()) continue;
            View root = topRoot(current);
            // Names are looked up as id resources in the current activity's package.
            View view = root.findViewById(current.getResources().getIdentifier(name, "id", current.getPackageName()));
            if (view == null) throw new IllegalArgumentException("no view " + name + " on this screen");
            view.performClick();
            AppFlow.idle(1000);
            current = follow(current);
        }
        View root = topRoot(current);
        System.out.println("== " + current.getClass().getName());
        print(root, "");
        // Math.max(1, ...) keeps createBitmap from throwing when the root has no size yet.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the JVM's working directory, and the target folder must already
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Activity follow(Activity current) throws Exception {
        Intent next;
        // Loops because a started activity may itself start another at once. An intent without a
        // component ends the walk, and it has already been taken off the queue.
        while ((next = shadowOf(current).getNextStartedActivity()) != null && next.getComponent() != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
            AppFlow.idle(1000);
        }
        return current;
    }

    private static View topRoot(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog has its own window, so taps and the dump go to it instead of to the
        // activity behind it.
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return activity.getWindow().getDecorView();
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only positive ids are looked up; a view without an id has NO_ID, which is negative.
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
