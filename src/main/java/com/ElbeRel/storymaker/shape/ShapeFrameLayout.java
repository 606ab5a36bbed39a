/*
 * Masks a FrameLayout's children to a shape given either by a drawable or by a path from a
 * PathCreator. Each change calls refreshShape, which marks the mask dirty and invalidates the
 * view. The next dispatchDraw draws the children, rebuilds the mask at the canvas size through
 * updateMask, and composites it over them with Porter-Duff modes. On API 28 and up the path case
 * erases the region outside the shape, while older versions and the bitmap case keep only the
 * pixels under the mask.
 */
package com.ElbeRel.storymaker.shape;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.ElbeRel.storymaker.shape.clip.ClipSource;
import com.ElbeRel.storymaker.shape.clip.DefaultClipSource;
import com.ElbeRel.storymaker.shape.clip.DefaultClipSource.PathCreator;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

public class ShapeFrameLayout extends FrameLayout {
    /**
     * Starts as the view rectangle and becomes the region outside the shape on API 28 and up.
     */
    final Path outlinePath = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copy of the clip source's path at the current mask size.
     */
    private final Path maskPath = new Path();
    protected PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    protected Drawable drawable = null;
    /**
     * Rebuilt on every mask update, and the previous bitmap is recycled first.
     */
    private Bitmap maskBitmap;
    private ClipSource clipSource = new DefaultClipSource();
    /**
     * Starts true so the first draw builds the mask.
     */
    private boolean dirty = true;

    public ShapeFrameLayout(Context context) {
        super(context);
        setupPaint(context, null);
    }

    /**
     * Called from dispatchDraw with the canvas size. A zero size or a null source only resets the
     * outline to the full rectangle.
     */
    private void updateMask(int width, int height) {
        outlinePath.reset();
        outlinePath.addRect(0.0f, 0.0f, getWidth(), getHeight(), Path.Direction.CW);

        if (this.clipSource != null && width > 0 && height > 0) {
            // prepare has to run before getPath because DefaultClipSource fills its path in
            // prepare.
            this.clipSource.prepare(width, height);
            this.maskPath.reset();
            // set copies the path's contents, so later changes to the source's path leave maskPath
            // alone.
            this.maskPath.set(this.clipSource.getPath(width, height));
            if (hasMask()) {
                if (maskBitmap != null) maskBitmap.recycle();
                // For example, a 300 by 200 view gets a 300 by 200 ARGB_8888 bitmap of 240000
                // bytes.
                maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas maskCanvas = new Canvas(maskBitmap);
                // When both are set, the drawable takes precedence over the clip path.
                if (drawable != null) {
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(maskCanvas);
                } else {
                    maskCanvas.drawPath(this.maskPath, this.clipSource.getPaint());
                }
            }

            // on API 28+ the area outside the shape is drawn with DST_OUT
            if (Build.VERSION.SDK_INT > 27) {
                // DIFFERENCE subtracts the shape from the view rectangle; a circle inside a square
                // view leaves only the four corners.
                this.outlinePath.op(this.maskPath, Path.Op.DIFFERENCE);
            }

            // Elevation shadows follow the outline, so the provider is set only when the view is
            // raised.
            if (Build.VERSION.SDK_INT >= 21 && ViewCompat.getElevation(this) > 0.0f) {
                try {
                    setOutlineProvider(getOutlineProvider());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This runs inside dispatchDraw, but dirty is cleared right after it returns, so the
        // posted redraw composites the new mask without rebuilding it.
        postInvalidate();
    }

    private void setupPaint(Context context, AttributeSet attributeSet) {
        this.maskPaint.setAntiAlias(true);
        setDrawingCacheEnabled(true);
        setWillNotDraw(false);

        this.maskPaint.setColor(Color.BLUE);
        this.maskPaint.setStyle(Paint.Style.FILL);
        this.maskPaint.setStrokeWidth(1.0f);
        // A software layer gives the Porter-Duff modes an offscreen buffer, so they act on this
        // view's pixels only.
        if (Build.VERSION.SDK_INT <= 27) {
            this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            setLayerType(View.LAYER_TYPE_SOFTWARE, maskPaint);
        } else {
            this.maskPaint.setXfermode(xfermode);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


    }

    private boolean hasMask() {

        // In the layout editor a mask is always assumed.
        if (isInEditMode())
            return true;

        return (clipSource != null && clipSource.isReady()) // clip mask
                || drawable != null; // drawable mask
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dirty) {
            updateMask(canvas.getWidth(), canvas.getHeight());
            dirty = false;
        }

        // DST_IN keeps the children's pixels only where the mask bitmap has alpha, so areas that
        // are transparent in the drawable, or outside the drawn path, become transparent.
        if (hasMask()) {
            PorterDuffXfermode dstIn = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
            maskPaint.setXfermode(dstIn);
            canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, maskPaint);
        } else {
            // Both branches keep the inside of the shape: API 27 and below keep maskPath with
            // DST_IN, API 28 and up erase the outside region with DST_OUT, which the bitmap
            // branch above may have replaced.
            final Path path = Build.VERSION.SDK_INT <= 27 ? maskPath : outlinePath;
            if (Build.VERSION.SDK_INT > 27) maskPaint.setXfermode(xfermode);
            canvas.drawPath(path, maskPaint);
        }

        if (Build.VERSION.SDK_INT <= 27)
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Deferring the rebuild to the next draw means several changes in a row rebuild the mask only
     * once.
     */
    public void refreshShape() {
        dirty = true;
        postInvalidate();
    }

    @Override
    @TargetApi(21)
    public ViewOutlineProvider getOutlineProvider() {
        // A new provider is returned on every call. setConvexPath throws for a path that is not
        // convex; that exception is only printed, and the outline stays unset.
        return new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (ShapeFrameLayout.this.clipSource != null && !ShapeFrameLayout.this.isInEditMode()) {
                    Path path = ShapeFrameLayout.this.clipSource.getShapePath();
                    if (path != null) {
                        try {
                            outline.setConvexPath(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }

    public Bitmap getShapBitmap() {
        // Before layout the size is 0 and createBitmap throws. draw(canvas) runs dispatchDraw, so
        // the copy includes the mask.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    ////////////////////////////////////////////////////
    // Overrides
    ////////////////////////////////////////////////////

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A change in size or position marks the mask dirty so the next draw rebuilds it at the
        // new size.
        if (changed) {
            // update mask
            refreshShape();
        }
    }

    /**
     * The background setters here are empty, so any background set on this view is dropped.
     */
    @Override
    public void setBackground(Drawable background) {
    }

    @Override
    public void setBackgroundColor(int color) {
    }

    @Override
    public void setBackgroundResource(int resid) {
    }

    ////////////////////////////////////////////////////
    // Public methods
    ////////////////////////////////////////////////////

    public void setClipPathCreator(PathCreator pathCreator) {
        ((DefaultClipSource) clipSource).setCreator(pathCreator);
        // The cast holds because clipSource is always a DefaultClipSource in this class. The
        // refresh makes the next draw use the new creator.
        refreshShape();
    }

    public void setDrawable(int drawableRes) {
        setDrawable(AppCompatResources.getDrawable(getContext(), drawableRes));
    }

    public void setDrawable(Drawable drawable) {
        // A null drawable makes the mask come from the clip path again.
        this.drawable = drawable;
        refreshShape();
    }
}
