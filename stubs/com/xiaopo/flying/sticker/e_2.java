// Stand-in for the sticker library's drawable sticker e_2 (com.xiaopo.flying.sticker, not served): a picture with tint, hue and opacity.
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

public class e_2 extends m {
    private final d_2 info;
    private final Bitmap bitmap;
    private final boolean shape;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int color, opacity;
    private float hue;
    private boolean flip;

    public e_2(Context context, d_2 info) {
        this.info = info;
        bitmap = load(context, info.n());
        shape = "SHAPE".equals(info.o());
        left = info.r();
        top = info.t();
        width = info.q();
        height = info.h();
        angle = info.l();
        color = info.a();
        hue = info.i();
        opacity = info.j();
        flip = info.g();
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
            paint.setColorFilter(com.xiaopo.flying.sticker.r.a.a(hue));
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
    public Bitmap d() {
        return bitmap;
    }

    /** The record, brought up to the sticker's current state. */
    public d_2 C() {
        info.R(left);
        info.T(top);
        info.Q(width);
        info.E(height);
        info.I(angle);
        info.x(color);
        info.F(Math.round(hue));
        info.G(opacity);
        info.D(flip);
        return info;
    }

    public int A() {
        return opacity;
    }

    public int B() {
        return color;
    }

    public float E() {
        return hue;
    }

    public boolean F() {
        return locked;
    }

    public void M(boolean locked) {
        this.locked = locked;
    }

    /** Sets the width to size, the height in proportion, around the same centre. */
    public void L(int size) {
        int newHeight = width > 0 ? Math.round(size * (float) height / width) : size;
        x(left + (width - size) / 2f);
        y(top + (height - newHeight) / 2f);
        width = size;
        height = newHeight;
    }

    /** Tint colour; it replaces a hue. */
    public void I(int color) {
        this.color = color;
        hue = 0;
    }

    /** Opacity 0..255. */
    public void G(int opacity) {
        this.opacity = opacity;
    }

    /** Hue turn in degrees (0 = none). */
    public void N(float hue) {
        this.hue = hue;
    }
}
