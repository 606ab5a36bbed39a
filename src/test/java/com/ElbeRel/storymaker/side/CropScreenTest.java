/*
 * Checks that the crop screen writes its result over the very file it was given. Each run makes a
 * fresh blank 400×300 PNG, starts the screen with that path, clicks buttons and done, then decodes
 * the file to read its new size. Native graphics mode makes the bitmaps real, so compress and
 * decode give true sizes. The fixed mdpi qualifier keeps view pixels equal to dp.
 */
package com.ElbeRel.storymaker.side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ElbeRel.storymaker.AppFlow;
import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** Crop screen started as a caller would: SELECTED_IMAGES = the picture's path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CropScreenTest {

    /**
     * Rewrites photo.png in the cache directory on every call, so every crop starts from the full
     * 400×300 picture.
     */
    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static CropActivity start(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("SELECTED_IMAGES", file.getAbsolutePath());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        AppFlow.idle(100);
        return crop;
    }

    private static int[] size(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            Bitmap saved = BitmapFactory.decodeStream(in);
            return new int[]{saved.getWidth(), saved.getHeight()};
        }
    }

    /** Taps the buttons in turn, then done, and returns the saved picture's size as {width, height}. */
    private static int[] cropWith(int... buttons) throws Exception {
        File file = picture();
        CropActivity crop = start(file);
        for (int id : buttons) {
            crop.findViewById(id).performClick();
        }
        crop.findViewById(R.id.done).performClick();
        // The screen must answer RESULT_OK and hand back the same path, which shows that the
        // picture was overwritten in place.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(file.getAbsolutePath(), shadowOf(crop).getResultIntent().getStringExtra("SELECTED_IMAGES"));
        return size(file);
    }

    @Test
    public void squareCropOverwritesThePictureAndBackCancels() throws Exception {
        // A square box on a 400×300 picture takes the shorter side, which gives 300×300.
        int[] size = cropWith(R.id.square);
        assertEquals(300, size[0]);
        assertEquals(300, size[1]);

        CropActivity crop = start(picture());
        crop.findViewById(R.id.btn_bck).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    @Test
    public void freeBoxAndCornerDrag() throws Exception {
        // Choosing ratio1 and then the free box leaves the box over the whole picture, so the
        // saved size stays 400×300.
        int[] free = cropWith(R.id.ratio1, R.id.cutom);
        assertEquals(400, free[0]);
        assertEquals(300, free[1]);

        // Free box: drag its bottom-right corner to the middle of the picture.
        File file = picture();
        CropActivity crop = start(file);
        View view = crop.findViewById(R.id.cropimage);
        // Maps picture pixels to view coordinates for a centred fit. For example, a 360×480 view
        // gives scale min(0.9, 1.6) = 0.9, left 0 and top (480 − 270) / 2 = 105.
        float scale = Math.min(view.getWidth() / 400f, view.getHeight() / 300f);
        float left = (view.getWidth() - 400 * scale) / 2f;
        float top = (view.getHeight() - 300 * scale) / 2f;
        long now = SystemClock.uptimeMillis();
        // The down lands one pixel inside the bottom-right corner so that it grabs that corner.
        // Moving the corner to picture point (200, 150) leaves a 200×150 box from the top-left.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left + 400 * scale - 1, top + 300 * scale - 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, left + 200 * scale, top + 150 * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, left + 200 * scale, top + 150 * scale, 0));
        crop.findViewById(R.id.done).performClick();
        int[] dragged = size(file);
        assertEquals(200, dragged[0]);
        assertEquals(150, dragged[1]);
    }
}
