/*
 * Static and instance helpers for views: turning an aspect-ratio string into a width and height,
 * scaling a size to fit bounds while keeping its ratio, showing the soft keyboard, drawing a view
 * into a Bitmap and reading the screen width. The methods share no state apart from the constant
 * list of image extensions.
 */
package com.ElbeRel.storymaker.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

public class ViewUtils {

    public static final List<String> IMAGE_EXTENSIONS = Arrays.asList(
            "jpg", "jpeg", "png"
    );

    /**
     * The input is two "w:h" parts joined by "-". "9:16-0:0" gives 900x1600, and "0:0-1080:1920"
     * gives 1080x1920. When the first part is "0:0", the string must have a second part.
     */
    public static int[] parseAspectRatio(String ratio) {
        String[] sizes = ratio.split("-");

        int width, height;

        // A ratio other than "0:0" in the first part is scaled up by 100; otherwise the second part holds the size
        if (!sizes[0].equals("0:0")) {
            String[] splittedRatio = sizes[0].split(":");
            width = Integer.parseInt(splittedRatio[0]) * 100;
            height = Integer.parseInt(splittedRatio[1]) * 100;
        } else {
            String[] splittedRatio = sizes[1].split(":");
            width = Integer.parseInt(splittedRatio[0]);
            height = Integer.parseInt(splittedRatio[1]);
        }

        return new int[]{
                width,
                height
        };
    }

    /**
     * The method fills the whole bound width first and fits the height only if that overflows. For
     * example, size 400x300 in bounds 1000x500 gives height 750, which is more than 500. So the
     * height becomes 500 and the width 666.67, truncated to 666x500.
     */
    public static Point fitSizeWithinBounds(Point size, Point bounds) {
        float width, height;

        float ratio = (float) size.x / size.y;

        width = bounds.x;
        height = width / ratio;

        if (height > bounds.y) {
            height = bounds.y;
            width = height * ratio;
        }

        return new Point((int) width, (int) height);
    }

    public static void showKeyboard(Context context, EditText editText) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * A copy of the drawing cache is tried first, so the result stays valid after the cache is
     * turned off. Without a cache, the view is drawn into a new ARGB_8888 bitmap of its own size.
     * Any Exception or Error is logged, and whatever bitmap exists at that point, possibly null,
     * is returned.
     */
    public Bitmap captureViewBitmap(View view) {
        Bitmap iconBitmap = null;
        try {
            view.setDrawingCacheEnabled(true);
            Bitmap cache = view.getDrawingCache();
            iconBitmap = cache == null ? null : Bitmap.createBitmap(cache);
            view.setDrawingCacheEnabled(false);

            if (iconBitmap == null) {
                iconBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(iconBitmap);
                view.draw(canvas);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();

        }
        return iconBitmap;
    }

    public int getScreenWidth(Activity context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The value is the default display's width in pixels.
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }



}
