// Stand-in for the zoomable ImageView of a photo-view library (f.d.a.a): pinch zooms the picture inside the view.
package f.d.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;
    private boolean zoomable = true;
    private float zoom = 1f;
    private float focusX, focusY;
    private final ScaleGestureDetector scaleDetector;

    public ZoomableImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                invalidate();
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable && zoom != 1f) {
            zoom = 1f;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress()) return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (zoom != 1f) {
            int save = canvas.save();
            canvas.scale(zoom, zoom, focusX, focusY);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
