/*
 * One Matrix is the only source of the drawn transform. fitImage resets it to a centre crop, the
 * scale listener and the pan in onGesture add to it, and every change is pushed with
 * setImageMatrix. The fitted flag decides whether a new bitmap or a new view size resets the
 * matrix, so a same-sized replacement leaves the user's framing alone. Every touch passes through
 * the private listener installed in the constructor, which also calls whatever listener callers
 * register through setOnTouchListener.
 */
package com.ElbeRel.storymaker.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A photo inside a frame: it first fills the view (centre crop); while touch is enabled one finger
 * pans and two fingers pinch-zoom it. The gestures run in its own touch listener, which hands every
 * event to the listener set from outside first.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * Changed in place and handed to setImageMatrix after every change; fitImage is the only place
     * that resets it rather than appending to it.
     */
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private OnTouchListener outsideListener;
    private boolean touchEnable = false;
    /**
     * True once the matrix holds a centre crop for the current drawable and view size; a size
     * change or a differently sized bitmap clears it.
     */
    private boolean fitted = false;
    /**
     * The last pointer position seen, used to turn each move into a delta.
     */
    private float lastX, lastY;

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
        // Calls super because this class's own setOnTouchListener only stores the outside
        // listener; that keeps the gesture listener installed for the view's whole life.
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The outside listener always sees the event first, even while touch is disabled.
                boolean handled = outsideListener != null && outsideListener.onTouch(v, event);
                if (touchEnable) {
                    onGesture(event);
                }
                // Consuming the event while touch is enabled keeps the following moves coming to
                // this view, even when the outside listener returned false.
                return handled || touchEnable;
            }
        });
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        outsideListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        Drawable old = getDrawable();
        // A same-sized bitmap (a filtered copy) keeps the user's pan and zoom.
        fitted = fitted && old != null && bitmap != null
                && old.getIntrinsicWidth() == bitmap.getWidth() && old.getIntrinsicHeight() == bitmap.getHeight();
        super.setImageBitmap(bitmap);
        // fitImage returns early while fitted is still true, so only a first bitmap, a differently
        // sized one or one replacing nothing gets centre-cropped; a null bitmap leaves no drawable
        // and nothing is fitted.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitted = false;
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Width and height are zero before layout; onSizeChanged calls this again once the view is
        // measured.
        if (fitted || drawable == null || getWidth() == 0 || getHeight() == 0) return;
        // The larger of the two ratios makes the image cover the view on both axes. For example, a
        // 120x80 image in a 300x300 view gives max(2.5, 3.75) = 3.75, so it is drawn 450x300 and
        // shifted by (300 - 450) / 2 = -75 on x and 0 on y.
        float scale = Math.max((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2f, (getHeight() - drawable.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(imageMatrix);
        fitted = true;
    }

    private void onGesture(MotionEvent event) {
        // The scale detector sees every event first, so isInProgress is current when a move is
        // checked below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves during a pinch are not panned, but lastX and lastY are still updated, so
                // the pan resumes afterwards without a jump.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(imageMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the pan from where it is.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
        }
    }
}
