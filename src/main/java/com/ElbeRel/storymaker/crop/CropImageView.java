/*
 * All geometry is kept in bitmap pixels, and updateFit works out a fit-centre scale and offset
 * that the toView and toBitmap helpers use to map between view and bitmap. onDraw maps the box to
 * the view to draw shade, border and handles. onTouchEvent maps touches back to the bitmap and
 * picks move or corner resize on ACTION_DOWN through hitTest. resetBox and updateFit must both run
 * after a bitmap changes, and updateFit runs again whenever the view size changes.
 */
package com.ElbeRel.storymaker.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view with a crop box over it. The user drags the box to move it
 * and drags a corner to resize it; with a fixed aspect ratio the box keeps that ratio.
 * The box is kept in bitmap pixels, so getCroppedImage cuts at full resolution.
 */
public class CropImageView extends View {
    /**
     * Smallest side of the box in dp; resizeBox divides it by scale to get bitmap pixels.
     */
    private static final float MIN_SIZE_DP = 24f;
    /**
     * Half the side of the square around each corner that counts as a hit on that corner.
     */
    private static final float TOUCH_DP = 24f;

    private Bitmap bitmap;
    private final RectF box = new RectF();
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;

    /**
     * Fit-centre mapping: a 2000x1000 bitmap in a 1000x1000 view gets scale 0.5, offsetX 0 and
     * offsetY 250.
     */
    private float scale = 1f;
    private float offsetX;
    private float offsetY;

    // 0 none, 1 move, 2..5 corner: top-left, top-right, bottom-left, bottom-right
    private int dragMode;
    /**
     * Previous touch point in bitmap pixels; moveBox uses the difference from it.
     */
    private float lastX;
    private float lastY;

    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Semi-transparent black that dims the image outside the box.
        shadePaint.setColor(Color.argb(150, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(2));
        handlePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetBox();
        // Does nothing while the view has no size; onSizeChanged computes the fit later.
        updateFit();
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
        // Switching mode replaces whatever box the user had drawn.
        resetBox();
        invalidate();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        // In free mode the ratio is only stored; it applies the next time fixed mode is turned on.
        if (fixedAspectRatio) {
            resetBox();
            invalidate();
        }
    }

    /** The part of the bitmap inside the crop box, at the bitmap's own resolution; null without a bitmap. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        // Rounding and clamping keep the rectangle inside the bitmap: on a 100-pixel-wide bitmap,
        // left 10.4 and width 89.6 give x 10 and width min(90, 90) = 90.
        int left = Math.max(0, Math.round(box.left));
        int top = Math.max(0, Math.round(box.top));
        // The width is at least 1 before the bound, because createBitmap needs a positive size.
        int width = Math.min(bitmap.getWidth() - left, Math.max(1, Math.round(box.width())));
        int height = Math.min(bitmap.getHeight() - top, Math.max(1, Math.round(box.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /** Free: the whole image. Fixed: the largest box of the ratio, centred on the image. */
    private void resetBox() {
        if (bitmap == null) {
            box.setEmpty();
            return;
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (!fixedAspectRatio) {
            box.set(0, 0, w, h);
            return;
        }
        float boxW = w;
        // Tries full width first: a 1000x800 image at 16:9 gets 1000x562.5; at 9:16 the height
        // would be 1777.8, so it drops to 800x450, which is then centred at left 275.
        float boxH = w * aspectY / aspectX;
        if (boxH > h) {
            boxH = h;
            boxW = h * aspectX / aspectY;
        }
        box.set((w - boxW) / 2f, (h - boxH) / 2f, (w + boxW) / 2f, (h + boxH) / 2f);
    }

    private void updateFit() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio makes the whole bitmap fit, leaving bars on the other axis.
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2f;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        // Translate then scale, so bitmap pixel x lands at offsetX + x * scale, the same mapping
        // as toViewX.
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.restore();

        float l = toViewX(box.left), t = toViewY(box.top), r = toViewX(box.right), b = toViewY(box.bottom);
        float il = offsetX, it = offsetY;
        float ir = offsetX + bitmap.getWidth() * scale, ib = offsetY + bitmap.getHeight() * scale;
        // Four strips above, below, left and right of the box, limited to the image area, so the
        // box itself stays undimmed.
        canvas.drawRect(il, it, ir, t, shadePaint);
        canvas.drawRect(il, b, ir, ib, shadePaint);
        canvas.drawRect(il, t, l, b, shadePaint);
        canvas.drawRect(r, t, ir, b, shadePaint);
        canvas.drawRect(l, t, r, b, borderPaint);
        // Handles are 12 dp squares centred on the corners.
        float hs = dp(6);
        canvas.drawRect(l - hs, t - hs, l + hs, t + hs, handlePaint);
        canvas.drawRect(r - hs, t - hs, r + hs, t + hs, handlePaint);
        canvas.drawRect(l - hs, b - hs, l + hs, b + hs, handlePaint);
        canvas.drawRect(r - hs, b - hs, r + hs, b + hs, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = toBitmapX(event.getX());
        float y = toBitmapY(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Hit testing uses view coordinates because the slop is in screen pixels.
                dragMode = hitTest(event.getX(), event.getY());
                lastX = x;
                lastY = y;
                if (dragMode != 0) {
                    // Stops a scrolling parent from taking over the gesture once a drag has
                    // started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false on a miss means the rest of that gesture is not sent here.
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    moveBox(x - lastX, y - lastY);
                } else if (dragMode > 1) {
                    resizeBox(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = 0;
                return true;
            default:
                return false;
        }
    }

    private int hitTest(float vx, float vy) {
        float slop = dp(TOUCH_DP);
        float l = toViewX(box.left), t = toViewY(box.top), r = toViewX(box.right), b = toViewY(box.bottom);
        // Corners are tested before the inside, so a touch near a corner resizes instead of
        // moving; when a small box makes the squares overlap, top-left wins, then top-right,
        // bottom-left, bottom-right.
        if (near(vx, vy, l, t, slop)) return 2;
        if (near(vx, vy, r, t, slop)) return 3;
        if (near(vx, vy, l, b, slop)) return 4;
        if (near(vx, vy, r, b, slop)) return 5;
        if (vx > l && vx < r && vy > t && vy < b) return 1;
        return 0;
    }

    private static boolean near(float x, float y, float px, float py, float slop) {
        return Math.abs(x - px) <= slop && Math.abs(y - py) <= slop;
    }

    private void moveBox(float dx, float dy) {
        // Clamps the step so the box stays inside the bitmap: with left at 5 a step of -20 becomes
        // -5.
        dx = Math.max(-box.left, Math.min(dx, bitmap.getWidth() - box.right));
        dy = Math.max(-box.top, Math.min(dy, bitmap.getHeight() - box.bottom));
        box.offset(dx, dy);
    }

    /** Moves the dragged corner to (x, y) while the opposite corner stays put. */
    private void resizeBox(float x, float y) {
        boolean left = dragMode == 2 || dragMode == 4;
        boolean top = dragMode == 2 || dragMode == 3;
        float anchorX = left ? box.right : box.left;
        float anchorY = top ? box.bottom : box.top;
        // The dp minimum is turned into bitmap pixels so the box keeps the same size on screen
        // whatever the zoom.
        float min = dp(MIN_SIZE_DP) / scale;
        // The largest size is the distance from the fixed corner to the bitmap edge on the dragged
        // side.
        float maxW = left ? anchorX : bitmap.getWidth() - anchorX;
        float maxH = top ? anchorY : bitmap.getHeight() - anchorY;
        // Dragging past the fixed corner gives a negative size, which is raised to min: with the
        // anchor at x 100 and the touch at 50 in bottom-right mode, 50 - 100 = -50 becomes min.
        float w = Math.min(Math.max(left ? anchorX - x : x - anchorX, min), maxW);
        float h = Math.min(Math.max(top ? anchorY - y : y - anchorY, min), maxH);
        if (fixedAspectRatio) {
            // Height follows width, so with 16:9 a width of 300 gives 168.75; if that is taller
            // than allowed, height is capped and width derived from it.
            h = w * aspectY / aspectX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectX / aspectY;
            }
        }
        // The box is rebuilt from the fixed corner, extending left or up only on the dragged
        // sides.
        box.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY,
                left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }

    private float toViewX(float bx) {
        return offsetX + bx * scale;
    }

    private float toViewY(float by) {
        return offsetY + by * scale;
    }

    /**
     * Inverse of toViewX, taking touch positions into bitmap pixels.
     */
    private float toBitmapX(float vx) {
        return (vx - offsetX) / scale;
    }

    private float toBitmapY(float vy) {
        return (vy - offsetY) / scale;
    }

    private float dp(float value) {
        // For example 24 dp at density 2 is 48 px.
        return value * getResources().getDisplayMetrics().density;
    }
}
