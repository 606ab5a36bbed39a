// Stand-in for the sticker library's base sticker Sticker (com.xiaopo.flying.sticker, not served): a box with place, size, turn and tilt.
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public abstract class Sticker implements Cloneable {
    private static int lastId;

    /** Kept by the copies that undo/redo take, so a restored sticker is known as the same one. */
    final int id = ++lastId;
    float left, top, angle;
    int width, height;
    boolean locked;
    /** Extra tilt in view coordinates, applied before the box is drawn. */
    Matrix tilt = new Matrix();

    /** Draws the sticker's content into the box (0, 0, width, height). */
    abstract void draw(Canvas canvas);

    public float getX() {
        return left;
    }

    public float getY() {
        return top;
    }

    public void setX(float x) {
        // the tilt keeps its pivot on the moving centre
        tilt.preTranslate(left - x, 0);
        tilt.postTranslate(x - left, 0);
        left = x;
    }

    public void setY(float y) {
        tilt.preTranslate(0, top - y);
        tilt.postTranslate(0, y - top);
        top = y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getRotation() {
        return angle;
    }

    public void setRotation(float angle) {
        this.angle = angle;
    }

    public PointF getCenterPoint() {
        return new PointF(left + width / 2f, top + height / 2f);
    }

    public Matrix getMatrix() {
        return tilt;
    }

    /** The sticker's look as a bitmap of its box size. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    void render(Canvas canvas) {
        canvas.save();
        canvas.concat(tilt);
        canvas.translate(left, top);
        canvas.rotate(angle, width / 2f, height / 2f);
        draw(canvas);
        canvas.restore();
    }

    /** The view point turned back by the sticker's rotation, so it can be compared with the unturned box. */
    float[] unrotate(float x, float y) {
        float[] point = {x, y};
        Matrix matrix = new Matrix();
        matrix.setRotate(-angle, left + width / 2f, top + height / 2f);
        matrix.mapPoints(point);
        return point;
    }

    boolean contains(float x, float y) {
        float[] p = unrotate(x, y);
        return p[0] >= left && p[0] <= left + width && p[1] >= top && p[1] <= top + height;
    }

    Sticker copy() {
        try {
            Sticker copy = (Sticker) super.clone();
            copy.tilt = new Matrix(tilt);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
