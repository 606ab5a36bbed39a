/*
 * Bitmap helpers for an image editor. They resolve content URIs to readable files, decode images
 * with EXIF rotation and power-of-two sampling, fit sizes to aspect ratios, and write bitmaps out
 * as PNG or JPEG. Background composition builds a solid, gradient or cropped-drawable bitmap from
 * an encoded size string, rescales it, and then draws drawable overlays either on top of it or as
 * DST_OUT cut-outs. Instance methods are reached through a lazily created singleton, while the
 * geometry and composition helpers are static. Any bitmap handed to saveAsPng or saveAsJpeg is
 * recycled by them, so callers must not draw it afterwards.
 */
package com.ElbeRel.storymaker.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.canvas.CanvasRatio;
import com.ElbeRel.storymaker.templates.model.ImageOverlay;
import com.example.iaplibrary.BillingRepository;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.r.ColorFilterGenerator;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BitmapUtils {
    /**
     * Lazily created shared instance; the class keeps no other state, so every instance method
     * behaves the same whichever caller holds it.
     */
    private static BitmapUtils instance;

    private BitmapUtils() {

    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static BitmapUtils getInstance() {
        if (instance == null) {
            instance = new BitmapUtils();
        }
        return instance;
    }

    /**
     * Returns a readable file path for contentUri, or null when none exists. It first asks the
     * media store for the DATA column. When that is null, it decodes the content into a new JPEG
     * under the app's Pictures/StoryMaker/Images folder and uses that path. When the query throws,
     * it falls back to the URI's own path. A result is kept only if a file really exists there.
     */
    public String getPathFromUri(Context context, Uri contentUri, String photoFileName) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // A null cursor or a missing DATA column (index -1) throws inside this block; the catch
        // below absorbs it, so the URI-path fallback still runs.
        try (Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null)) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            res = cursor.getString(column_index);
            if (res == null) {
                // photoFileName lands in the suffix parameter, so the new file is named "img_"
                // plus a timestamp plus photoFileName, for example img_20240101_120000 followed by
                // the given name.
                File output = createOutputFile(context, null, "Images", photoFileName);
                if (output != null) {
                    res = output.getAbsolutePath();
                    Bitmap bmp_temp;
                    try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(contentUri, "r")) {
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                        bmp_temp = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                    }
                    // Null when the content could not be decoded or saved.
                    res = saveAsJpeg(bmp_temp, res);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (res == null) {
            res = contentUri.getPath();
        }
        // Guards every branch at once: a stale DATA path, a failed save, or a URI path that is not
        // a local file all come back as null.
        if (res != null && !new File(res).exists()) {
            res = null;
        }
        return res;
    }

    /**
     * Asks the media scanner to index filePath. Any failure, including a null path that makes the
     * File constructor throw, is swallowed silently.
     */
    public static void broadcastMediaScan(Context context, String filePath) {
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(filePath);
            intent.setData(Uri.fromFile(f));
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }


    /**
     * Decodes the file at full resolution and turns it upright using its EXIF orientation tag.
     * Only the normal, undefined, 90, 180 and 270 values map to a rotation. The mirrored and
     * transposed values leave rotation at -1, so nothing is decoded and null is returned. An
     * unreadable EXIF header also gives null.
     */
    public Bitmap decodeWithExifRotation(String path) {

        if (path == null)
            return null;
        Bitmap resBmp = null;
        long sizeOfImage = new File(path).length();
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // The -1 sentinel marks an orientation this switch does not handle; the check before
            // decoding relies on it.
            int rotation = -1;
            switch (orientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                    rotation = 0;

                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;

                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;

                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;

                    break;
                default:
                    break;
            }

            Log.i("Exif", "Exif:rotation " + rotation);
            // Only a recognized orientation reaches the decoder. With rotation 0 the image is
            // still decoded and copied into a mutable bitmap.
            if (rotation != -1) {
                resBmp = loadRotatedBitmap(path, rotation);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resBmp;
    }

    /**
     * Same orientation mapping as decodeWithExifRotation, but decodes through decodeSampledBitmap,
     * so the result is downsampled toward scaledWidth by scaledHeight. An IOException or
     * OutOfMemoryError leads to a null return instead of a throw.
     */
    public Bitmap decodeScaledWithExif(String path, int scaledWidth, int scaledHeight) {
        long sizeOfImage = new File(path).length();
        Bitmap resBmp = null;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int rotation = -1;
            switch (orientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                    rotation = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
            if (rotation != -1) {
                resBmp = decodeSampledBitmap(path, scaledWidth, scaledHeight, rotation);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oom) {
            // Requests a collection after a failed allocation before giving up; the method then
            // returns null.
            System.gc();
            oom.printStackTrace();
        }
        return resBmp;
    }

    /**
     * Decodes without sampling, rotates, and returns a mutable ARGB_8888 copy. It returns null if
     * the stream cannot be decoded. Every intermediate bitmap is recycled, so only the returned
     * one stays alive.
     */
    private Bitmap loadRotatedBitmap(String path, int rotation) throws IOException {
        Bitmap scaledBitmap;
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 keeps the full pixel dimensions, so large photos cost their whole
        // size in memory here.
        options.inSampleSize = 1;
        options.inPurgeable = true;
        Bitmap pic;
        try (FileInputStream in = new FileInputStream(file)) {
            pic = BitmapFactory.decodeStream(in, null, options);
        }
        if (pic != null) {
            int actualHeight = pic.getHeight();
            int actualWidth = pic.getWidth();
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // With rotation 90 or 270 the result swaps width and height; a 4000x3000 photo becomes
            // 3000x4000.
            scaledBitmap = Bitmap.createBitmap(pic, 0, 0, actualWidth, actualHeight, matrix, false);
            // For a zero rotation createBitmap may hand back the same object, and recycling it
            // here would destroy the source, hence the identity check.
            if (scaledBitmap != pic) {
                pic.recycle();
            }
            // The copy ensures the caller gets a mutable bitmap whatever config createBitmap
            // produced. The rotated intermediate is recycled right after copying.
            pic = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            scaledBitmap.recycle();
        }
        return pic;
    }


    /**
     * This method will load a Bitmap from the file path passed in
     *
     * @param path        The fully qualified path to the file to load
     * @param reqWidth    The desired width of the loaded Bitmap
     * @param reqHeight   The desired height of the loaded Bitmap
     * @param orientation The rotation in degrees applied to the decoded Bitmap
     * @return A Bitmap sampled down from the original with the same aspect ratio and dimensions
     * that are equal to or greater than the requested width and height
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight, int orientation) {
        try {
            File file = new File(path);
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only reads dimensions into outWidth and outHeight and allocates no
            // pixels; calculateInSampleSize uses those values.
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            // Calculate inSampleSize
            int sampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // The second pass needs fresh options with inJustDecodeBounds false, otherwise no
            // bitmap would be returned.
            decodeOptions.inSampleSize = sampleSize;
            decodeOptions.inPurgeable = true;
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            decodeOptions.inMutable = true;
            // A zero orientation returns the decoded bitmap directly. Any other value rotates it
            // about the origin with filtering, so a 90 degree turn also swaps the sampled width
            // and height.
            if (orientation != 0) {
                Bitmap decoded;
                try (FileInputStream in = new FileInputStream(file)) {
                    decoded = BitmapFactory.decodeStream(in, null, decodeOptions);
                }
                // An undecodable file gives no bitmap to rotate.
                if (decoded == null) {
                    return null;
                }
                Matrix matrix = new Matrix();
                // A positive angle in android.graphics.Matrix rotates clockwise, which matches the
                // EXIF meaning of the 90 and 270 values.
                matrix.preRotate(orientation);
                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(),
                        matrix, true);
                // Recycles the unrotated decode only when createBitmap produced a new object, so
                // the returned bitmap is never recycled.
                if (rotated != decoded) {
                    decoded.recycle();
                }
                return rotated;
            } else {
                // The try-with-resources closes the stream only after decodeStream has finished
                // reading it.
                try (FileInputStream in = new FileInputStream(file)) {
                    return BitmapFactory.decodeStream(in, null, decodeOptions);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oom) {
            System.gc();
            oom.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes path upright, shrinks it to fit the device size when it is too large, and writes a
     * PNG named from sequence in the temp pictures folder. It returns that new path, or path
     * unchanged when the image could not be decoded or anything threw.
     */
    public String resizeImageFile(final String path, int deviceWidth, int deviceHeight, int sequence) {
        String resized_path = path;
        try {
            File file = new File(FileUtils.getTempPicturesDir(), FileUtils.createIndexedPhotoFileName(sequence));
            Bitmap bmp = decodeWithExifRotation(path);
            // The conditional applies the extra 100 only in the height branch. For 1080x1920 the
            // limit is 1920+100=2020, but for 1920x1080 it is 1920.
            int max_pixel_resolution = deviceWidth > deviceHeight ? deviceWidth : deviceHeight + 100;
            if (bmp != null) {
                // Defensive copy so the later scaling and saving work on a mutable bitmap.
                if (!bmp.isMutable()) {
                    bmp = bmp.copy(bmp.getConfig(), true);
                }
                // If either side exceeds the limit, the image is scaled to the largest size of the
                // same ratio inside deviceWidth by deviceHeight. A 4000x3000 photo on a 1080x1920
                // screen gives ratio 1.333, height 1920, width 2560, which is too wide, so the
                // result is 1080x810.
                if (bmp.getWidth() > max_pixel_resolution || bmp.getHeight() > max_pixel_resolution) {
                    Point previewSize = fitPointToRatio((float) bmp.getWidth() / bmp.getHeight(), new Point(deviceWidth, deviceHeight));
                    bmp = Bitmap.createScaledBitmap(bmp, previewSize.x, previewSize.y, true);
                }
                // saveAsPng recycles what it is given, so a copy is passed and bmp stays valid
                // until the explicit recycle below.
                saveAsPng(bmp.copy(bmp.getConfig(), true), file.getAbsolutePath());
                resized_path = file.getAbsolutePath();
                bmp.recycle();
            }
        } catch (Throwable t) {

        }
        return resized_path;
    }

    /**
     * Fits a ratio of ratioWidth/ratioHeight, then drops each side to an even number. With a
     * ratio of 16/9 and size (1080, 1920): 1920 * 1.78 exceeds 1080, so the values become 1080 and
     * 1080 / 1.78 ≈ 607.5, rounded up to 608.
     */
    public static Point fitEvenSize(float ratioWidth, float ratioHeight, Point size) {
        int height = size.y;
        int width = (int) Math.ceil(height * (ratioWidth / ratioHeight));
        int maxWidth = size.x;
        if (width > maxWidth) {
            height = (int) Math.ceil(maxWidth / (ratioWidth / ratioHeight));
            width = maxWidth;
        }
        // Each odd side is lowered by one, so a fitted 1080x607 becomes 1080x606; the result may
        // therefore fall slightly under the exact ratio.
        if (height % 2 != 0 || width % 2 != 0) {
            if (height % 2 != 0) {
                height -= 1;
            }
            if (width % 2 != 0) {
                width -= 1;
            }
        }
        return new Point(width, height);
    }

    /**
     * Fits aspectRatio inside maxSize, starting from the full height. With a ratio of 0.75 in
     * (1080, 1920), the width of 1440 is too wide, so the result is (1080, 1440).
     */
    public static Point fitPointToRatio(float aspectRatio, Point maxSize) {
        int height = maxSize.y;
        int width = (int) Math.ceil(height * aspectRatio);
        if (width > maxSize.x) {
            height = (int) Math.ceil(maxSize.x / aspectRatio);
            width = maxSize.x;
        }
        return new Point(width, height);
    }

    /**
     * Loads the watermark drawable and scales it to one third of pageWidth, keeping its own ratio.
     * For pageWidth 1080 and a 400x100 source, the width is 360 and the height is round(360/4)=90,
     * which scaleToBounds then turns into 360x90.
     */
    public static Bitmap createWatermark(Context context, int pageWidth, float aspectRatio) {
        Bitmap watermarkSrc = BitmapFactory.decodeResource(context.getResources(), R.drawable.slideshowwatermark);
        float ratio = (watermarkSrc.getWidth() * 1f) / (watermarkSrc.getHeight());

        int watermarkWidth = pageWidth / 3;
        float watermarkHeight = Math.round(watermarkWidth / ratio);

        return scaleToBounds(watermarkSrc, watermarkWidth, (int) watermarkHeight);
    }

    /**
     * True when any of the monthly, yearly or one-time product ids is reported as purchased. It
     * connects the billing repository on every call, and the answer depends on whatever purchase
     * state that repository holds at that moment.
     */
    public static boolean isSubscribed(Context mContext) {
        BillingRepository billingRepo = BillingRepository.getInstance(mContext).connect();
        return (billingRepo.isPurchased(mContext.getResources().getString(R.string.monthly_subs))
                || billingRepo.isPurchased(mContext.getResources().getString(R.string.yearly_subs))
                || billingRepo.isPurchased(mContext.getResources().getString(R.string.onetime_sku)));
    }

    /**
     * Returns a new bitmap with the same size and config as bitmap. It copies bitmap into it and
     * draws mark at the bottom-right corner, inset by the two margin dimensions. Neither input
     * bitmap is recycled.
     */
    public static Bitmap addWatermark(Context context, Bitmap bitmap, Bitmap mark) {

        Bitmap resizedBitmapWatermark = null;
        // Drawing into a fresh bitmap leaves the caller's source untouched, even if it is
        // immutable.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        float bitmap_width = bitmap.getWidth();
        float bitmap_height = bitmap.getHeight();

        float watermark_width = mark.getWidth();
        float watermark_height = mark.getHeight();


        float watermark_ratio = watermark_width / watermark_height;
        float watermark_hw_ratio = watermark_height / watermark_width;
        // Only one overflow is handled per call. A mark wider than the image is scaled to the
        // image width: on a 1080-wide image a 1200x300 mark becomes 1080x270. Only otherwise is a
        // too-tall mark scaled to the image height.
        if (watermark_width > bitmap_width) {


            resizedBitmapWatermark = Bitmap.createScaledBitmap(mark,
                    (int) (bitmap_width), (int) (watermark_hw_ratio * bitmap_width), false);
        } else if (watermark_height > bitmap_height) {
            resizedBitmapWatermark = Bitmap.createScaledBitmap(mark,
                    (int) (watermark_ratio * bitmap_height), (int) (bitmap_height), false);
        } else {
            resizedBitmapWatermark = mark;
        }

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0f, 0f, null);

        float left;
        float top;

        // The margins are subtracted from the far edges, so left and top can go negative if the
        // mark nearly fills the image; it is then drawn partly off the canvas.
        left = bitmap.getWidth() - resizedBitmapWatermark.getWidth()
                - (context.getResources().getDimension(R.dimen.pir_watermark_margin_width));
        top = bitmap.getHeight() - resizedBitmapWatermark.getHeight()
                - (context.getResources().getDimension(R.dimen.pir_watermark_margin_height));

        canvas.drawBitmap(resizedBitmapWatermark, left, top, null);
        return newBitmap;
    }

    /**
     * This method will save the current image to the file path
     *
     * @param path The fully qualified path to save the bitmap.
     */
    public String saveAsPng(Bitmap bitmap, String path) {

        try (FileOutputStream out = new FileOutputStream(path)) {
            File imageFile = new File(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // The bitmap is recycled only after a successful compress. On an exception the method
            // returns null and the bitmap stays alive.
            bitmap.recycle();
            return imageFile.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * JPEG counterpart of saveAsPng at quality 100. JPEG keeps no alpha, so transparent pixels do
     * not survive. It recycles the bitmap on success and returns the path, or returns null on any
     * exception.
     */
    public String saveAsJpeg(Bitmap bitmap, String path) {

        try (FileOutputStream out = new FileOutputStream(path)) {
            File imageFile = new File(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            bitmap.recycle();
            return imageFile.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts dp to pixels and adds 0.5 without truncating. At density 2.75, 10 dp gives 28.0,
     * which is exactly the rounded pixel value offset by half a pixel.
     */
    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * Adds 0.5 and truncates, which rounds to the nearest whole pixel, then widens back to float.
     * At density 2.75, 10 dp gives 27.5+0.5=28.0 and 3 dp gives 8.25+0.5, truncated to 8.0.
     */
    public static float dpToPx(Context context, int dp) {
        float px = dp * context.getResources().getDisplayMetrics().density + 0.5f;

        return (int) px;
    }

    /**
     * Picks the largest power of two that keeps both halved sides at or above the request. For a
     * 4000x3000 image and a 1080x1920 request, halves are 2000 and 1500. With 1 the width half
     * 2000 exceeds 1080, so the size doubles to 2. Then 1000 and 750 are within limits, so 2 is
     * returned and the decode is 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image already within both bounds keeps a sample size of 1; it is never upscaled.
        if (width > reqWidth || height > reqHeight) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight
                    || halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }

        }


        return inSampleSize;
    }


    /**
     * Returns the public Movies/StoryMaker folder, creating it when missing. It returns null if
     * the folder cannot be created.
     */
    public File getOutputDirectory() {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES), "StoryMaker");

        if (!imageStorageDir.exists()) {
            if (!imageStorageDir.mkdirs()) {
                return null;
            }
        }
        return imageStorageDir;
    }


    /**
     * Create a File for saving an image or video
     */
    public File createOutputFile(Context context, String photoFileName, String subDir, String outputFolderName) {

        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        File mediaStorageDir;
        // The folder sits under the app-specific external Pictures directory, so it needs no
        // storage permission and is removed with the app.
        if (subDir != null) {
            mediaStorageDir = new File(
                    context.getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES),
                    "StoryMaker" + File.separator + subDir);
        } else {
            mediaStorageDir = new File(
                    context.getExternalFilesDir(
                            Environment.DIRECTORY_PICTURES), "StoryMaker");
        }

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // The file name is photoFileName, or "img_" plus a second-resolution timestamp, followed
        // by outputFolderName as a suffix. Two calls within the same second with a null name and
        // the same suffix yield the same path. The file itself is not created here.
        if (photoFileName == null) {
            photoFileName = "img_" + timeStamp + outputFolderName;
        } else {
            photoFileName += outputFolderName;
        }
        return new File(mediaStorageDir.getPath() + File.separator
                + photoFileName);
    }

    /**
     * Scales bmp to the largest size of the same ratio inside maxWidth by maxHeight; a smaller
     * bitmap is enlarged to touch the bounds. A null input gives null. Any exception or Error
     * returns the input unscaled, which covers a zero target side that createScaledBitmap rejects.
     */
    public static Bitmap scaleToBounds(Bitmap bmp, int maxWidth, int maxHeight) {
        float finWidth, finHeight;

        if (bmp == null) {
            return null;
        }

        try {
            int w = bmp.getWidth(), h = bmp.getHeight();


            float ratio = (bmp.getWidth() * 1f) / (bmp.getHeight());
            finWidth = w;
            finHeight = h;
            float mWidth = maxWidth, mHeight = maxHeight;
            float finWidth1, finHeight1, finWidth2, finHeight2;

            // The first candidate fills the width. For a 400x100 bitmap in 360x300 it is 360x90,
            // which fits, so it is used.
            finWidth1 = mWidth;
            finHeight1 = finWidth1 / ratio;

            finHeight2 = mHeight;
            finWidth2 = finHeight2 * ratio;

            // When the width-filled candidate is too tall, the height-filled one is tried. For
            // 100x400 in 360x300, 360x1440 fails and 75x300 is used. The original size is kept
            // only if neither test passes.
            if (finWidth1 <= mWidth && finHeight1 <= mHeight) {
                finWidth = (int) finWidth1;
                finHeight = (int) finHeight1;

            } else if (finWidth2 <= mWidth && finHeight2 <= mHeight) {
                finWidth = (int) finWidth2;
                finHeight = (int) finHeight2;
            }

            return Bitmap.createScaledBitmap(bmp, (int) finWidth, (int) finHeight, false);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning the same object means the caller cannot tell from the result whether
            // scaling happened.
            return bmp;
        } catch (Error error) {
            error.printStackTrace();
            return bmp;
        }
    }

    /**
     * Returns true only when a file existed at path and was deleted; a null path or a missing file
     * gives false.
     */
    public boolean deleteFile(String path) {
        if (path != null) {
            File videoFile = new File(path);
            if (videoFile.exists()) {
                return videoFile.delete();
            }
        }
        return false;
    }

    /**
     * Fills a bitmap of the given dimensions by repeating the drawable's bitmap in both directions
     * and saves it as a JPEG in the temp pictures folder. It returns that path. The drawable must
     * be a BitmapDrawable, or the cast throws ClassCastException.
     */
    public String saveTiledDrawable(Drawable drawable, Point dimensions) {
        File mediaFile = new File(FileUtils.getTempPicturesDir(), FileUtils.createPhotoFileName());
        Bitmap destinationBitmap = Bitmap.createBitmap(dimensions.x, dimensions.y, Bitmap.Config.ARGB_8888);
        Bitmap sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
        Paint paint = new Paint();
        // REPEAT on both axes tiles from the top-left corner, so the last row and column can be
        // partial tiles.
        paint.setShader(new BitmapShader(sourceBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Canvas canvas = new Canvas(destinationBitmap);
        canvas.drawRect(0, 0, destinationBitmap.getWidth(), destinationBitmap.getHeight(), paint);
        // This recycles the bitmap that belongs to the caller's drawable, so that drawable cannot
        // be drawn again. saveAsJpeg then recycles the destination bitmap as well.
        sourceBitmap.recycle();
        getInstance().saveAsJpeg(destinationBitmap, mediaFile.getAbsolutePath());
        return mediaFile.getAbsolutePath();
    }

    /**
     * Renders the drawable stretched to exactly width by height onto a new transparent ARGB_8888
     * bitmap. Changing the bounds also changes the caller's drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;

    }

    /**
     * Builds a fresh list of canvas ratio entries on every call. Each entry has an id, a display
     * label and a ratio string in "w:h" form, with "0" for the default entry.
     */
    public static ArrayList<CanvasRatio> getCanvasRatios() {
        ArrayList<CanvasRatio> ratios = new ArrayList<>();
        ratios.add(new CanvasRatio("default1", "Default", "0"));
        ratios.add(new CanvasRatio("r1by1", "1 : 1", "1:1"));
        ratios.add(new CanvasRatio("r2by3", "2 : 3", "2:3"));
        ratios.add(new CanvasRatio("r3by2", "3 : 2", "3:2"));
        ratios.add(new CanvasRatio("r3by4", "3 : 4", "3:4"));
        ratios.add(new CanvasRatio("r4by3", "4 : 3", "4:3"));
        ratios.add(new CanvasRatio("r4by5", "4 : 5", "4:5"));
        ratios.add(new CanvasRatio("r7by9", "7 : 9", "7:9"));
        ratios.add(new CanvasRatio("r8by3", "8 : 3", "8:3"));
        ratios.add(new CanvasRatio("r9by16", "9 : 16", "9:16"));
        ratios.add(new CanvasRatio("r10by2", "10 : 2", "10:2"));
        ratios.add(new CanvasRatio("r10by5", "10 : 5", "10:5"));
        ratios.add(new CanvasRatio("r12by7", "12 : 7", "12:7"));
        ratios.add(new CanvasRatio("r15by5", "15 : 5", "15:5"));
        ratios.add(new CanvasRatio("r16by9", "16 : 9", "16:9"));
        ratios.add(new CanvasRatio("r21by9", "21 : 9", "21:9"));
        // "fb" and "yo_fb" share the same 14:8 label and ratio and differ only in their id.
        ratios.add(new CanvasRatio("fb", "14 : 8", "14:8"));
        ratios.add(new CanvasRatio("twitter", "14 : 10", "14:10"));
        ratios.add(new CanvasRatio("yo_fb", "14 : 8", "14:8"));
        return ratios;
    }

    /**
     * Builds a fresh list of template categories on every call. "Animated" entries carry the
     * running values 0 to 9, while every "Non-Animated" entry carries 0. Names such as Travel,
     * Love, Photography and Birthday occur under both types as separate entries.
     */
    public static ArrayList<CategoryItem> getTemplateCategories() {
        ArrayList<CategoryItem> categories = new ArrayList<>();
        categories.add(new CategoryItem("Travel", "Animated", 0));
        categories.add(new CategoryItem("Photography", "Animated", 1));
        categories.add(new CategoryItem("Pride", "Non-Animated", 0));
        categories.add(new CategoryItem("Unfold Nine", "Non-Animated", 0));
        categories.add(new CategoryItem("Film 01", "Non-Animated", 0));
        categories.add(new CategoryItem("Birthday", "Non-Animated", 0));
        categories.add(new CategoryItem("Stay Home", "Non-Animated", 0));
        categories.add(new CategoryItem("Love 01", "Non-Animated", 0));
        categories.add(new CategoryItem("Classico 02", "Non-Animated", 0));
        categories.add(new CategoryItem("Classico 03", "Non-Animated", 0));
        categories.add(new CategoryItem("Travel", "Non-Animated", 0));
        categories.add(new CategoryItem("Love", "Non-Animated", 0));
        categories.add(new CategoryItem("Photography", "Non-Animated", 0));
        categories.add(new CategoryItem("Shopping", "Animated", 2));
        categories.add(new CategoryItem("Food", "Animated", 3));
        categories.add(new CategoryItem("Fashion", "Animated", 4));
        categories.add(new CategoryItem("Storytelling", "Animated", 5));
        categories.add(new CategoryItem("Paper 01", "Non-Animated", 0));
        categories.add(new CategoryItem("Digital 01", "Non-Animated", 0));
        categories.add(new CategoryItem("Journal 01", "Non-Animated", 0));
        categories.add(new CategoryItem("Film 02", "Non-Animated", 0));
        categories.add(new CategoryItem("Paper 02", "Non-Animated", 0));
        categories.add(new CategoryItem("Artist", "Non-Animated", 0));
        categories.add(new CategoryItem("Digital 02", "Non-Animated", 0));
        categories.add(new CategoryItem("Love 02", "Non-Animated", 0));
        categories.add(new CategoryItem("Journal 02", "Non-Animated", 0));
        categories.add(new CategoryItem("Plastic 01", "Non-Animated", 0));
        categories.add(new CategoryItem("Classico 04", "Non-Animated", 0));
        categories.add(new CategoryItem("Love", "Animated", 6));
        categories.add(new CategoryItem("Birthday", "Animated", 7));
        categories.add(new CategoryItem("Festival", "Animated", 8));
        categories.add(new CategoryItem("Mix", "Animated", 9));
        return categories;
    }

    /**
     * Builds a background from bgTypeKey, then draws the sticker overlays onto a copy of it. An
     * unrecognized type, or a gradient whose JSON fails to parse, gives null. Bad numbers in
     * bgItem or the size string throw out of the method.
     */
    public static Bitmap createBackgroundBitmap(int deviceWidth, int maxHeight, Context context, String bgTypeKey
            , String bgItem
            , int myBgWidth
            , int myBgHeight
            , HashMap<Integer, Object> workStickers
            , String backgroundJsonString
            , String colorCode
            , String gradientJsonString
            , float originalCanvasWidth
            , float originalCanvasHeight) {

        Bitmap backgroundBitmap = null;

        // bgItem has the form name:x:y:w:h, where the last four values are fractions of the
        // drawable's size. For "bg:0.25:0:0.5:1" on an 800x600 drawable, the crop starts at x 200,
        // y 0 and is 400x600.
        if (bgTypeKey.equals("INSIDE_IMAGE")) {
            String[] parts = bgItem.split(":");
            String imgName = parts[0];
            float pct_x = Float.parseFloat(parts[1]);
            float pct_y = Float.parseFloat(parts[2]);

            float pct_w = Float.parseFloat(parts[3]);
            float pct_h = Float.parseFloat(parts[4]);


            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());

            Bitmap originalBg = BitmapFactory.decodeResource(context.getResources(), resId);

            // A crop reaching past the drawable's edges makes createBitmap throw
            // IllegalArgumentException, which is not caught here.
            backgroundBitmap = Bitmap.createBitmap(originalBg, (int) (pct_x * originalBg.getWidth()), (int) (pct_y * originalBg.getHeight())
                    , (int) (pct_w * originalBg.getWidth()), (int) (pct_h * originalBg.getHeight()));

        } else if (bgTypeKey.equals("COLOR")) {

            // The size string has two "w:h" parts joined by "-". A first part other than "0:0" is
            // read as ratio units times 100, so "9:16-0:0" gives 900x1600. Otherwise the second
            // part gives exact pixels, so "0:0-1080:1920" gives 1080x1920.
            String[] sizeParts = backgroundJsonString.split("-");
            int backgroundWidth = 0, backgroundHeight = 0;
            if (!sizeParts[0].equals("0:0")) {
                String[] sizeableParts = sizeParts[0].split(":");

                backgroundWidth = Integer.parseInt(sizeableParts[0]);
                backgroundHeight = Integer.parseInt(sizeableParts[1]);
                backgroundWidth = backgroundWidth * 100;
                backgroundHeight = backgroundHeight * 100;
            } else {
                String[] sizeableParts = sizeParts[1].split(":");

                backgroundWidth = Integer.parseInt(sizeableParts[0]);
                backgroundHeight = Integer.parseInt(sizeableParts[1]);
            }


            backgroundBitmap = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);
            // colorCode is the hex text without a leading #, such as "FF0000" or "80FF0000";
            // Color.parseColor throws on anything else.
            backgroundBitmap.eraseColor(Color.parseColor("#" + colorCode));
        } else if (bgTypeKey.equals("GRADIENT")) {
            JSONObject gradientObject = null;
            GradientDrawable.Orientation orientation;
            int color1, color2;
            try {
                gradientObject = new JSONObject(gradientJsonString);
                // The JSON must hold an Orientation named after a GradientDrawable.Orientation
                // constant, such as "TOP_BOTTOM", and two packed ARGB ints. An unknown name makes
                // valueOf throw IllegalArgumentException, which this catch does not cover.
                orientation = GradientDrawable.Orientation.valueOf(gradientObject.getString("Orientation"));
                color1 = gradientObject.getInt("Color1");
                color2 = gradientObject.getInt("Color2");
                int[] colors = new int[]{color1, color2};
                GradientDrawable newGradient = new GradientDrawable(orientation, colors);
                newGradient.mutate();
                newGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);


                String[] sizeParts = backgroundJsonString.split("-");
                int backgroundWidth = 0, backgroundHeight = 0;
                if (!sizeParts[0].equals("0:0")) {
                    String[] sizeableParts = sizeParts[0].split(":");

                    backgroundWidth = Integer.parseInt(sizeableParts[0]);
                    backgroundHeight = Integer.parseInt(sizeableParts[1]);
                    backgroundWidth = backgroundWidth * 100;
                    backgroundHeight = backgroundHeight * 100;
                } else {
                    String[] sizeableParts = sizeParts[1].split(":");

                    backgroundWidth = Integer.parseInt(sizeableParts[0]);
                    backgroundHeight = Integer.parseInt(sizeableParts[1]);
                }
                backgroundBitmap = drawableToBitmap(newGradient, backgroundWidth, backgroundHeight);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (backgroundBitmap != null) {
            // This stretch ignores the background's ratio. Only when both values are nonzero is
            // the bitmap forced to deviceWidth by maxHeight before scaleToBounds fits it.
            if (deviceWidth != 0 && maxHeight != 0)
                backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, deviceWidth, maxHeight, true);

            backgroundBitmap = scaleToBounds(backgroundBitmap, myBgWidth,
                    myBgHeight);

            // The background is redrawn onto a new ARGB_8888 bitmap so the canvas below always has
            // a mutable target, whatever the scaling steps returned.
            Bitmap mutableBitmap = Bitmap
                    .createBitmap(backgroundBitmap.getWidth(),
                            backgroundBitmap.getHeight(),
                            Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mutableBitmap);
            canvas.drawBitmap(backgroundBitmap, 0f, 0f, null);


            List<Integer> keys = new ArrayList<Integer>(
                    workStickers.keySet());
            // Sorting the integer keys fixes the drawing order, so a sticker with a higher key is
            // drawn after, and over, one with a lower key.
            Collections.sort(keys);
            int totalCount = keys.size();
            // Shape stickers are cut out of the background; border and image-shape stickers are drawn over it
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            for (int i = 0; i < totalCount; i++) {
                Object overlay = workStickers.get(keys.get(i));
                int resourceId;
                Bitmap overlayBitmap = null;

                // Only StickerImageInfo values are drawn; any other object in the map is skipped.
                if (overlay instanceof StickerImageInfo) {
                    // Stickers whose path contains either marker are drawn with their own paint,
                    // which applies opacity and color. Errors for these stickers are caught per
                    // sticker, so the rest still draw.
                    if (((StickerImageInfo) overlay).getStickerPath().contains("boder") || ((StickerImageInfo) overlay).getStickerPath().contains("img_shap")) {
                        try {
                            StickerImageInfo stickerItem = (StickerImageInfo) overlay;
                            // The original canvas sizes act as divisors on the sticker values. A
                            // sticker 540 wide with originalCanvasWidth 0.5 becomes 1080 wide.
                            // Truncation to int can give 0, which makes createScaledBitmap throw.
                            int workingStickerWidth = (int) (stickerItem.getWidth() / originalCanvasWidth);
                            int workingStickerHeight = (int) (stickerItem.getHeight() / originalCanvasHeight);
                            float workingStickerX = stickerItem.getX() / originalCanvasWidth;
                            float workingStickerY = stickerItem.getY() / originalCanvasHeight;

                            resourceId = context.getResources().getIdentifier(stickerItem.getStickerPath(), "drawable",
                                    context.getPackageName());
                            overlayBitmap = BitmapFactory.decodeResource(context.getResources(),
                                    resourceId);
                            overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap,
                                    workingStickerWidth, workingStickerHeight, true);
                            Matrix matrix = new Matrix();
                            // Both transforms pivot on the scaled bitmap's center. Because
                            // preScale is applied after preRotate, a flip mirrors the sticker
                            // before it is rotated.
                            matrix.preRotate(stickerItem.getRotation(), overlayBitmap.getWidth() / 2, overlayBitmap.getHeight() / 2);
                            if (stickerItem.isFlip()) {
                                matrix.preScale(-1, 1, overlayBitmap.getWidth() / 2, overlayBitmap.getHeight() / 2);
                            }
                            // The translation comes last, so x and y place the sticker's top-left
                            // corner after rotation about its own center.
                            matrix.postTranslate(workingStickerX, workingStickerY);
                            // createStickerPaint supplies opacity and a color filter, so these
                            // stickers are blended over the background rather than cut into it.
                            canvas.drawBitmap(overlayBitmap, matrix, createStickerPaint(stickerItem));
                        } catch (Exception t) {
                            t.printStackTrace();
                        } catch (Error e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Only stickers of type "SHAPE" are used here, and they have no flip.
                        // Nothing in this branch is caught, so a missing drawable or a zero size
                        // throws out of the whole method.
                        if (((StickerImageInfo) overlay).getStickerType().equals("SHAPE")) {
                            StickerImageInfo stickerItem = (StickerImageInfo) overlay;
                            int workingStickerWidth = (int) (stickerItem.getWidth() / originalCanvasWidth);
                            int workingStickerHeight = (int) (stickerItem.getHeight() / originalCanvasHeight);
                            float workingStickerX = stickerItem.getX() / originalCanvasWidth;
                            float workingStickerY = stickerItem.getY() / originalCanvasHeight;

                            resourceId = context.getResources().getIdentifier(stickerItem.getStickerPath(), "drawable",
                                    context.getPackageName());
                            overlayBitmap = BitmapFactory.decodeResource(context.getResources(),
                                    resourceId);
                            overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap,
                                    workingStickerWidth, workingStickerHeight, true);
                            Matrix matrix = new Matrix();
                            matrix.postRotate(stickerItem.getRotation(), overlayBitmap.getWidth() / 2, overlayBitmap.getHeight() / 2);
                            matrix.postTranslate(workingStickerX, workingStickerY);
                            // With DST_OUT the sticker's own colors do not matter. Wherever the
                            // shape is opaque, the background becomes transparent in proportion to
                            // the shape's alpha.
                            canvas.drawBitmap(overlayBitmap, matrix, paint);
                        }
                    }
                }
            }
            // Clearing the transfer mode keeps the paint from cutting anything if it is used
            // again. The paint is local, so this has no effect outside the method.
            paint.setXfermode(null);
            // After compositing, the scaled source is recycled and the composited copy is returned
            // in its place.
            backgroundBitmap.recycle();
            backgroundBitmap = mutableBitmap;
        }


        return backgroundBitmap;
    }

    /**
     * Builds the paint for blended stickers: opacity as its alpha (0 to 255), plus anti-aliasing
     * and bitmap filtering. A zero hue with a nonzero color gives a LightingColorFilter that
     * multiplies every channel by 0 and adds the color. The sticker then becomes a solid
     * silhouette in that color, with its alpha kept. A zero hue with a zero color uses
     * adjustHue(1f); a nonzero hue is passed straight to adjustHue.
     */
    static Paint createStickerPaint(StickerImageInfo sticker) {
        Paint stickerPaint = new Paint();
        stickerPaint.setAlpha(sticker.getOpacity());
        ColorFilter colorFilter;
        float intensity;
        if (sticker.getHue() == 0) {
            if (sticker.getColor() != 0) {
                colorFilter = new LightingColorFilter(0, sticker.getColor());
            } else {
                colorFilter = ColorFilterGenerator.adjustHue(1f);
            }
        } else {
            intensity = sticker.getHue();
            colorFilter = ColorFilterGenerator.adjustHue(intensity);
        }
        if (colorFilter != null) {
            stickerPaint.setColorFilter(colorFilter);
        }
        stickerPaint.setAntiAlias(true);
        stickerPaint.setFilterBitmap(true);

        return stickerPaint;
    }


    /**
     * Builds a solid-color background from the same two-part size string used by
     * createBackgroundBitmap. It scales the background the same way, then cuts every overlay out
     * of it with DST_OUT. Overlays are applied in list order, none is flipped, and nothing here is
     * caught, so a missing drawable or an overlay that truncates to zero size throws out of the
     * method.
     */
    public static Bitmap createColorTemplateBitmap(int deviceWidth, int maxHeight, Context context, String bgTypeKey
            , int myBgWidth
            , int myBgHeight
            , ArrayList<ImageOverlay> tempImageOverlays
            , String backgroundJsonString
            , String colorCode
            , float originalCanvasWidth, float originalCanvasHeight) {

        Bitmap backgroundBitmap = null;



            String[] sizeParts = backgroundJsonString.split("-");
            int backgroundWidth = 0, backgroundHeight = 0;
            // "16:9-0:0" gives a 1600x900 background, while "0:0-720:1280" gives exactly 720x1280.
            if (!sizeParts[0].equals("0:0")) {
                String[] sizeableParts = sizeParts[0].split(":");

                backgroundWidth = Integer.parseInt(sizeableParts[0]);
                backgroundHeight = Integer.parseInt(sizeableParts[1]);
                backgroundWidth = backgroundWidth * 100;
                backgroundHeight = backgroundHeight * 100;
            } else {
                String[] sizeableParts = sizeParts[1].split(":");

                backgroundWidth = Integer.parseInt(sizeableParts[0]);
                backgroundHeight = Integer.parseInt(sizeableParts[1]);
            }


            backgroundBitmap = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);
            backgroundBitmap.eraseColor(Color.parseColor("#" + colorCode));


        if (backgroundBitmap != null) {
            if (deviceWidth != 0 && maxHeight != 0)
                backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, deviceWidth, maxHeight, true);

            backgroundBitmap = scaleToBounds(backgroundBitmap, myBgWidth,
                    myBgHeight);

            Bitmap mutableBitmap = Bitmap
                    .createBitmap(backgroundBitmap.getWidth(),
                            backgroundBitmap.getHeight(),
                            Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mutableBitmap);
            canvas.drawBitmap(backgroundBitmap, 0f, 0f, null);




            int workingStickerWidth = 0;
            int workingStickerHeight = 0;
            float workingStickerX = 0, workingStickerY = 0;

            // Overlays are cut out of the background
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            for (int i = 0; i < tempImageOverlays.size(); i++) {

                ImageOverlay overlay = tempImageOverlays.get(i);

                // As in createBackgroundBitmap, dividing by the original canvas sizes rescales
                // overlay values. An overlay at x 100 with originalCanvasWidth 0.25 is placed at x
                // 400.
                workingStickerWidth = (int) (overlay.getWidth() / originalCanvasWidth);
                workingStickerHeight = (int) (overlay.getHeight() / originalCanvasHeight);
                workingStickerX = overlay.getX() / originalCanvasWidth;
                workingStickerY = overlay.getY() / originalCanvasHeight;

                int resourceId = context.getResources().getIdentifier(overlay.getImageName(), "drawable", context.getPackageName());

                Bitmap overlayBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);

                // decodeResource returns null when the overlay name matches no drawable, and
                // scaling a null bitmap throws here.
                overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, workingStickerWidth, workingStickerHeight, true);

                Matrix matrix = new Matrix();
                // The rotation pivots on the scaled overlay's center before it is moved to its x
                // and y position on the background.
                matrix.postRotate(overlay.getRotation(), overlayBitmap.getWidth() / 2, overlayBitmap.getHeight() / 2);
                matrix.postTranslate(workingStickerX, workingStickerY);

                canvas.drawBitmap(overlayBitmap, matrix, paint);
            }
            paint.setXfermode(null);
            // The scaled background is no longer needed once it has been drawn into the mutable
            // copy, so it is recycled and the copy is returned.
            backgroundBitmap.recycle();
            backgroundBitmap = mutableBitmap;
        }


        return backgroundBitmap;
    }
}
