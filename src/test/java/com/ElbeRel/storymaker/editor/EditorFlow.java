/*
 * Drives the editor as a user would. openTemplate walks from home to TemplateImageMakerActivity
 * and waits until its frames, background and stickers exist. The other helpers send clicks and raw
 * MotionEvents through the decor view, so the app's own touch routing decides which view gets
 * them; coordinates are given inside a target view and turned into window coordinates by inWindow.
 * pickPhoto combines these: it taps a frame, checks the chooser request and answers it with a
 * solid-colour photo file from the cache folder. Every step ends by running the main looper, so
 * posted work is done before the next assertion.
 */
package com.ElbeRel.storymaker.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.MainActivity_New;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.xiaopo.flying.sticker.StickerView;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Test helper: home → the first free template → the editor, and the user's gestures in it. */
final class EditorFlow {
    /** The colour of the photo that pickPhoto answers with. */
    static final int PHOTO = Color.rgb(30, 160, 60);

    private EditorFlow() {
    }

    /** Opens the editor as the user does: home, the first template of the first list (free), loaded. */
    static TemplateImageMakerActivity openFreeTemplate() {
        // The step returns 0 and leaves home untouched, so the first thumbnail of the first list
        // opens.
        return openTemplate(home -> 0);
    }

    /** The same for the template at the position the step run on home returns. */
    static TemplateImageMakerActivity openTemplate(java.util.function.ToIntFunction<MainActivity_New> beforeOpen) {
        MainActivity_New home = AppFlow.startHome();
        RecyclerView lists = home.findViewById(R.id.rV_nonAnimate_List1);
        // Waits until the first list holds at least two thumbnails before the step runs.
        AppFlow.waitFor("the home template lists", () -> lists.getChildCount() > 0
                && ((RecyclerView) lists.getChildAt(0).findViewById(R.id.rv_template_thumbs)).getChildCount() > 1);
        // The step runs after the lists are filled, so it may change home and return any shown
        // position.
        int position = beforeOpen.applyAsInt(home);
        RecyclerView thumbs = lists.getChildAt(0).findViewById(R.id.rv_template_thumbs);
        // getChildAt counts only laid-out children, so the position must be among the thumbnails
        // on screen.
        thumbs.getChildAt(position).performClick();
        // next also checks that the started activity is the editor.
        TemplateImageMakerActivity editor = AppFlow.next(home, TemplateImageMakerActivity.class);
        // Empties home's for-result queue, so a later read of it sees none of the starts made
        // while opening.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            // starts already followed
        }
        FrameLayout frames = editor.findViewById(R.id.llLayout);
        ImageView background = editor.findViewById(R.id.bg_Image);
        AppFlow.waitFor("the template to load", () -> frames.getChildCount() > 0 && background.getDrawable() != null
                && !stickerView(editor).getStickerListWithoutShape().isEmpty());
        AppFlow.idle(2100); // the opening shake
        return editor;
    }

    /** A click as the user's tap delivers it; the looper then runs, so the next click is not debounced. */
    static void click(View view) {
        // isShown needs the view and all its ancestors to be visible and attached, so a click on a
        // hidden control fails instead of passing silently.
        assertTrue("not clickable now: " + view, view.isShown());
        view.performClick();
        AppFlow.idle(50);
    }

    static StickerView stickerView(Activity editor) {
        return editor.findViewById(R.id.sticker_view);
    }

    /** x, y inside the view as a point in the window of decor. */
    private static float[] inWindow(View decor, View view, float x, float y) {
        int[] window = new int[2];
        int[] root = new int[2];
        view.getLocationInWindow(window);
        decor.getLocationInWindow(root);
        // Subtracting the decor's own position gives a point relative to the decor, which is what
        // its dispatchTouchEvent expects. For example, a view at (40, 300) in a decor at (0, 0)
        // with x, y = 10, 5 gives (50, 305).
        return new float[]{window[0] - root[0] + x, window[1] - root[1] + y};
    }

    /** A tap (down, up) at x, y inside the view, sent through the window as a finger would. */
    static void tap(Activity activity, View view, float x, float y) {
        View decor = activity.getWindow().getDecorView();
        float[] point = inWindow(decor, view, x, y);
        float wx = point[0], wy = point[1];
        long now = SystemClock.uptimeMillis();
        // Both events share the down time now, which marks them as one gesture; the up follows 50
        // ms later.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wx, wy, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, wx, wy, 0);
        decor.dispatchTouchEvent(down);
        decor.dispatchTouchEvent(up);
        // The events are not kept after dispatch, so they go back to the pool.
        down.recycle();
        up.recycle();
        AppFlow.idle(10);
    }

    /** Two quick taps at x, y inside the view. */
    static void doubleTap(Activity activity, View view, float x, float y) {
        View decor = activity.getWindow().getDecorView();
        float[] point = inWindow(decor, view, x, y);
        float wx = point[0], wy = point[1];
        long now = SystemClock.uptimeMillis();
        for (int tap = 0; tap < 2; tap++) {
            // The second tap goes down 100 ms after the first, and each tap is held 50 ms, so 50
            // ms pass between the first up and the second down.
            long down = now + tap * 100;
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, wx, wy, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, wx, wy, 0));
        }
        // 200 ms lets any posted double-tap handling run.
        AppFlow.idle(200);
    }

    /** The frame at index in llLayout (its tag). */
    static ViewGroup frame(Activity editor, int index) {
        // Frames are llLayout's children in order, so index 0 is the first frame added.
        return (ViewGroup) ((FrameLayout) editor.findViewById(R.id.llLayout)).getChildAt(index);
    }

    /** The holder of a frame's picked photo (child 1). */
    static ViewGroup photoHolder(Activity editor, int index) {
        // getChildAt gives null when the frame has no second child.
        return (ViewGroup) frame(editor, index).getChildAt(1);
    }

    /** A small photo file, as a gallery app hands back. */
    static Uri photoFile(Activity activity, int color) {
        // A solid colour, so every pixel of a frame filled with this photo equals color.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file is named after the colour, so two colours give two files and the same colour
        // overwrites its file.
        File file = new File(activity.getCacheDir(), "photo_" + Integer.toHexString(color) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }

    /** Taps the frame's centre, checks the chooser (request 1907) and answers it with a photo. */
    static void pickPhoto(TemplateImageMakerActivity editor, int index) {
        View frame = frame(editor, index);
        tap(editor, frame, frame.getWidth() / 2f, frame.getHeight() / 2f);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("the frame opened no picker", request);
        // Reads the same start off the plain queue, so a later getNextStartedActivity does not
        // return the chooser.
        shadowOf(editor).getNextStartedActivity(); // the same start, off the plain queue
        assertEquals(1907, request.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        Intent pick = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result goes to the request's own intent, which is how Robolectric matches it to
        // request code 1907 and calls onActivityResult.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(photoFile(editor, PHOTO)));
        AppFlow.idle(100);
    }
}
