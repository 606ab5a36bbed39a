// Stand-in for the sticker library's utilities StickerUtils (com.xiaopo.flying.sticker, not served): dp, picture paths and decoding, text fitting.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StickerUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The readable file behind a uri (a plain path, a file uri, or a media row's data column), else null. */
    public static String getPath(Uri uri, Context context) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return uri.toString();
        }
        if ("file".equals(scheme)) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // the provider has no such column or refuses it: no path
        }
        return null;
    }

    /** Copies the uri's content into the app's cache and returns that file's path, or null if it cannot be read. */
    public static String copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "picked_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static InputStream open(Uri uri, Context context) throws IOException {
        if (uri.getScheme() == null) {
            return new FileInputStream(uri.toString());
        }
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    /** Decodes the picture so that its longer side is at most maxSide. */
    public static Bitmap decodeSampledBitmap(Uri uri, Context context, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(uri, context)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(uri, context)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not a picture: " + uri);
        }
        longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > maxSide) {
            float scale = maxSide / (float) longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    /** Scales the bitmap, keeping its proportions, to the largest size that fits width x height. */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** The largest text size from min to max at which the text, wrapped at the box width, fits the box; min if none does. */
    public static float fitTextSize(int min, int max, String text, RectF box, TextPaint paint) {
        TextPaint probe = new TextPaint(paint);
        int best = min;
        for (int low = min, high = max; low <= high; ) {
            int size = (low + high) >>> 1;
            probe.setTextSize(size);
            if (fits(text, probe, box)) {
                best = size;
                low = size + 1;
            } else {
                high = size - 1;
            }
        }
        return best;
    }

    private static boolean fits(String text, TextPaint paint, RectF box) {
        int width = (int) box.width();
        if (width <= 0 || new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true).getHeight() > box.height()) {
            return false;
        }
        // a word that does not fit on one line would be broken inside
        for (String word : text.split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        return true;
    }
}
