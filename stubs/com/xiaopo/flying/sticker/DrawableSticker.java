// Stand-in for the sticker library's drawable sticker DrawableSticker (com.xiaopo.flying.sticker, not served): a picture with tint, hue and opacity.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final StickerImageInfo info;
    private final Bitmap bitmap;
    private final boolean shape;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int color, opacity;
    private float hue;
    private boolean flip;

    public DrawableSticker(Context context, StickerImageInfo info) {
        this.info = info;
        bitmap = load(context, info.getStickerPath());
        shape = "SHAPE".equals(info.getStickerType());
        left = info.getX();
        top = info.getY();
        width = info.getWidth();
        height = info.getHeight();
        angle = info.getRotation();
        color = info.getColor();
        hue = info.getHue();
        opacity = info.getOpacity();
        flip = info.isFlip();
    }

    /** The picture named by a drawable resource name, else by a file path; an empty pixel if neither exists. */
    private static Bitmap load(Context context, String name) {
        int res = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (res != 0) {
            Drawable drawable = context.getResources().getDrawable(res, context.getTheme());
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 256;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 256;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        }
        Bitmap file = name == null ? null : BitmapFactory.decodeFile(name);
        return file != null ? file : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    boolean isShape() {
        return shape;
    }

    @Override
    void draw(Canvas canvas) {
        paint.setAlpha(opacity);
        // a hue turns the colours; without one a tint colour paints the picture's shape flat
        if (hue != 0) {
            paint.setColorFilter(com.xiaopo.flying.sticker.r.ColorFilterGenerator.adjustHue(hue));
        } else if (color != 0) {
            paint.setColorFilter(new LightingColorFilter(0, color));
        } else {
            paint.setColorFilter(null);
        }
        if (flip) {
            canvas.scale(-1, 1, width / 2f, height / 2f);
        }
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, width, height), paint);
    }

    /** The source picture, without tint, hue or opacity. */
    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The record, brought up to the sticker's current state. */
    public StickerImageInfo getImageInfo() {
        info.setX(left);
        info.setY(top);
        info.setWidth(width);
        info.setHeight(height);
        info.setRotation(angle);
        info.setColor(color);
        info.setHue(Math.round(hue));
        info.setOpacity(opacity);
        info.setFlip(flip);
        return info;
    }

    public int getOpacity() {
        return opacity;
    }

    public int getColor() {
        return color;
    }

    public float getHue() {
        return hue;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Sets the width to size, the height in proportion, around the same centre. */
    public void resize(int size) {
        int newHeight = width > 0 ? Math.round(size * (float) height / width) : size;
        setX(left + (width - size) / 2f);
        setY(top + (height - newHeight) / 2f);
        width = size;
        height = newHeight;
    }

    /** Tint colour; it replaces a hue. */
    public void setColor(int color) {
        this.color = color;
        hue = 0;
    }

    /** Opacity 0..255. */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    /** Hue turn in degrees (0 = none). */
    public void setHue(float hue) {
        this.hue = hue;
    }
}
