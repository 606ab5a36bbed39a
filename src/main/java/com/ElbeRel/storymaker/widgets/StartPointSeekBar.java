/*
 * Lets the user drag a bitmap thumb along a horizontal track and reports its position as a value
 * in minValue..maxValue. Touch x maps to a 0..1 fraction of the track, which is inset by half a
 * thumb width at each end, and that fraction maps linearly into the range when reported to the
 * OnRangeChangeListener. A gesture becomes a drag when the down touch hits the thumb or a later
 * move passes the touch slop. Moves report progress, and release reports progress and then stop.
 * setProgress and setRange change the position or scale from code without calling the listener.
 */
package com.ElbeRel.storymaker.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.Styleables;

/**
 * A seek bar with a single thumb. The highlighted part of the track runs from a fixed
 * start point to the thumb.
 */
public class StartPointSeekBar extends View {

    /**
     * The Paint is static, so every instance shares it. onDraw therefore sets its colour before
     * each rectangle it draws.
     */
    private static final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * This fully opaque colour is used for activeColor when the attribute is missing.
     */
    private static final int defaultActiveColor = Color.argb(0xFF, 0x33, 0xB5, 0xE5);
    /**
     * minValue and maxValue are the range the thumb fraction is scaled into when reported. Both
     * XML defaults and setRange can change them, and the default range is -100 to 100.
     */
    private float minValue;
    private float maxValue;
    /**
     * The start value is in the same units as minValue..maxValue and is turned into a fraction
     * only when drawing.
     */
    private float startValue;
    private final float thumbHalfWidth;
    private final float thumbHalfHeight;
    /**
     * onDraw spans the track from (height - this)/2 to (height + this)/2, so the track is this
     * many pixels thick and centred vertically.
     */
    private final float trackHalfHeight;
    /**
     * The track is inset by half the widest thumb at each end, so a thumb at fraction 0 or 1 stays
     * fully inside the view.
     */
    private final float thumbPadding;
    private final int activeColor;
    private final int inactiveColor;
    private float lastTouchX;
    /**
     * This starting value is replaced on the first ACTION_DOWN.
     */
    private int activePointerId = 255;
    private boolean dragging;
    /**
     * The touch slop is the distance a move must pass before a pressed thumb that is not yet
     * dragging starts to drag.
     */
    private int touchSlop;
    private Bitmap thumbBitmap;
    private Bitmap pressedThumbBitmap;
    /**
     * This is true while a touch that began on the thumb is down, and it selects the pressed
     * bitmap when drawing.
     */
    private boolean pressed;
    private OnRangeChangeListener changeListener;

    /**
     * Whether the listener is notified of progress while the thumb moves.
     */
    private boolean notifyOnMove = true;
    /**
     * Thumb position as a fraction of the track. Positions set by touch stay within 0..1.
     * startValue is the fixed start point of the highlight, not the progress.
     */
    private float normalizedValue = 0;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.StartPointSeekBar, defStyleAttr, 0);
        // thumbDrawable and thumbPressedDrawable are the normal and pressed thumb. Both must be
        // BitmapDrawables, or the casts throw ClassCastException.
        Drawable thumb = attributes.getDrawable(R.styleable.StartPointSeekBar_thumbDrawable);
        if (thumb == null) {
            thumb = ContextCompat.getDrawable(context, R.drawable.circle_small_white);
        }
        thumbBitmap = ((BitmapDrawable) thumb).getBitmap();

        thumb = attributes.getDrawable(R.styleable.StartPointSeekBar_thumbPressedDrawable);
        if (thumb == null) {
            thumb = ContextCompat.getDrawable(context, R.drawable.circle_small_white);
        }
        pressedThumbBitmap = ((BitmapDrawable) thumb).getBitmap();

        minValue = attributes.getFloat(R.styleable.StartPointSeekBar_minValue, -100);
        maxValue = attributes.getFloat(R.styleable.StartPointSeekBar_maxValue, 100);
        startValue = attributes.getFloat(R.styleable.StartPointSeekBar_startValue, 0) ;
        inactiveColor = attributes.getColor(R.styleable.StartPointSeekBar_inactiveColor, Color.GRAY);
        activeColor = attributes.getColor(R.styleable.StartPointSeekBar_activeColor, defaultActiveColor);

        attributes.recycle();

        // The thumb measurements use the larger of the two bitmaps, so the padding and the height
        // fit whichever one is drawn.
        final float maxThumbHeight = Math.max(thumbBitmap.getHeight(), pressedThumbBitmap.getHeight());
        final float maxThumbWidth = Math.max(thumbBitmap.getWidth(), pressedThumbBitmap.getWidth());

        thumbHalfWidth = 0.5f * maxThumbWidth;
        thumbHalfHeight = 0.5f * maxThumbHeight;
        trackHalfHeight = 0.3f * thumbHalfHeight;
        thumbPadding = thumbHalfWidth;

        setFocusable(true);
        setFocusableInTouchMode(true);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private void requestParentNoIntercept() {
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(true);
    }


    private void drawThumb(float screenX, boolean pressed, Canvas canvas) {
        Bitmap controlImage = pressed ? pressedThumbBitmap : thumbBitmap;
        // The bitmap is centred horizontally on screenX and vertically on the middle of the view.
        canvas.drawBitmap(controlImage, screenX - 0.5f * controlImage.getWidth(), (float) getHeight() * 0.5f - 0.5f * controlImage.getHeight(), trackPaint);
    }

    private boolean isThumbHit(float x) {
        return isValueHit(x, normalizedValue);
    }

    private boolean isValueHit(float x, double val) {
        // A hit is any x within half the widest thumb of the thumb's centre. With thumbHalfWidth
        // 20 and the thumb at x=150, touches from 130 to 170 hit.
        return Math.abs(x - normalizedToX(val)) <= thumbHalfWidth;
    }

    private float normalizedToX(double normalizedValue) {
        // For example, with width 300 and padding 20, fraction 0 maps to x=20, 0.5 to 150 and 1 to
        // 280.
        return (float) (thumbPadding + normalizedValue * (getWidth() - 2 * thumbPadding));
    }

    private float normalizedToValue(float normalizedValue) {
        // With the default range -100..100, fraction 0.25 gives -100 + 0.25 * 200 = -50.
        return minValue + (normalizedValue) * (maxValue - minValue);
    }


    /**
     * Picks a new active pointer when the active one goes up.
     *
     * @param event Multitouch event
     */
    private void onPointerUp(MotionEvent event) {
        // This takes the index of the pointer that went up from the pointer-index bits of the
        // action.
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
            // This was our active pointer going up. Choose a new active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastTouchX = event.getX(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    private float xToNormalized(float screenCoord) {
        float width = getWidth();
        // The result is 0 when the view is no wider than the two paddings, and otherwise it is
        // clamped to 0..1. With width 300 and padding 20, x=215 gives (215 - 20) / 260 = 0.75.
        return width <= 2 * thumbPadding ? 0.0f : Math.min(1.0f, Math.max(0.0f, (screenCoord - thumbPadding) / (width - 2.0f * thumbPadding)));
    }

    private void moveThumb(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(activePointerId);
        final float x = event.getX(pointerIndex);
        // The x comes from the active pointer, which is not always the pointer that moved.
        setNormalizedValue(xToNormalized(x));
    }

    private float valueToNormalized(float val) {
        // An empty range gives 0 instead of dividing by zero. A value outside the range gives a
        // fraction outside 0..1, for example 150 in -100..100 gives 1.25.
        return 0.0f == maxValue - minValue ? 0.0f : (val - minValue) / (maxValue - minValue);
    }

    private void setNormalizedValue(float value) {

        // The value is clamped only from below here, because touch input is already capped at 1 by
        // xToNormalized.
        normalizedValue = Math.max(0.0f, value);

        invalidate();
    }

    void startDrag() {
        dragging = true;
    }

    void stopDrag() {
        dragging = false;
    }

    /**
     * normalizedValue is kept, so the thumb stays at the same fraction while the value it reports
     * changes to the new range.
     */
    public void setRange(float rangeMin, float rangeMax, float startPoint ) {
        minValue = rangeMin;
        maxValue = rangeMax;
        startValue = startPoint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first rectangle covers the whole track between the two paddings and is drawn in the
        // inactive colour.
        RectF rect = new RectF(thumbPadding, (getHeight() - trackHalfHeight) * 0.5f, (getWidth() - thumbPadding), (getHeight() + trackHalfHeight) * 0.5f);

        trackPaint.setColor(inactiveColor);
        canvas.drawRect(rect, trackPaint);

        // The highlight runs from the start point to the thumb on whichever side the thumb is.
        // With range -100..100 and start 0, a thumb at 0.25 highlights from the middle leftward to
        // the quarter point.
        if (normalizedToX(valueToNormalized(startValue)) < normalizedToX(normalizedValue)) {
            rect.left = normalizedToX(valueToNormalized(startValue));
            rect.right = normalizedToX(normalizedValue);
        } else {
            rect.right = normalizedToX(valueToNormalized(startValue));
            rect.left = normalizedToX(normalizedValue);
        }
        trackPaint.setColor(activeColor);
        canvas.drawRect(rect, trackPaint);


        // draw seek bar thumb
        drawThumb(normalizedToX(normalizedValue), pressed, canvas);

    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is 200 when unspecified. Height is the taller thumb bitmap's height, capped by any
        // given size.
        int width = 200;
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        int height = (int) (2 * thumbHalfHeight);
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means a disabled bar does not take the gesture.
        if (!isEnabled())
            return false;

        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                final int pointerIndex = event.findPointerIndex(activePointerId);
                final float x = event.getX(pointerIndex);
                pressed = isThumbHit(x);
                lastTouchX = x;

                // A down that misses the thumb goes to View's own handling and starts no drag.
                // pressed stays false, so later moves are ignored.
                if (!pressed) {
                    return super.onTouchEvent(event);
                }

                setPressed(true);
                invalidate();
                startDrag();
                moveThumb(event);
                requestParentNoIntercept();

                break;
            case MotionEvent.ACTION_MOVE:
                if (pressed) {
                    if (dragging) {
                        moveThumb(event);
                    } else {
                        final int index = event.findPointerIndex(activePointerId);
                        // Before a drag starts, the finger must move more than touchSlop pixels
                        // from lastTouchX.
                        if (Math.abs(event.getX(index) - lastTouchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            startDrag();
                            moveThumb(event);
                            requestParentNoIntercept();
                        }
                    }

                    // Progress is reported on every move while pressed, including moves before the
                    // slop is passed and the thumb has moved.
                    if (notifyOnMove) {
                        if (changeListener != null) {
                            changeListener.onProgressChanged(this, normalizedToValue(normalizedValue));
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveThumb(event);
                    stopDrag();
                    setPressed(false);
                } else {
                    startDrag();
                    moveThumb(event);
                    stopDrag();
                }

                pressed = false;
                invalidate();

                // On release the listener always gets both callbacks with the same scaled value,
                // whatever notifyOnMove is set to.
                if (changeListener != null) {
                    changeListener.onProgressChanged(this, normalizedToValue(normalizedValue));
                    changeListener.onStopTracking(this, normalizedToValue(normalizedValue));
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger takes over as the active pointer, and its x becomes the reference
                // for the slop check.
                final int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                lastTouchX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel leaves the thumb where it is, and the listener gets only onStopTracking
                // with the current value.
                if (dragging) {
                    stopDrag();
                    setPressed(false);
                }
                pressed = false;
                invalidate();
                if (changeListener != null) {
                    changeListener.onStopTracking(this, normalizedToValue(normalizedValue));
                }
                break;
        }
        // Every action handled here returns true, so the rest of the gesture keeps arriving.
        return true;
    }


    public void setOnSeekBarChangeListener(OnRangeChangeListener listener) {
        changeListener = listener;
    }

    public void setProgress(float progress) {
        // There is no clamping, so a progress outside minValue..maxValue puts the thumb fraction
        // outside 0..1. The listener is not called.
        normalizedValue = valueToNormalized(progress);
        invalidate();
    }

    public void setThumbColor(int color) {
        // Bitmaps loaded from resources may be immutable, so a mutable copy is made before the
        // Canvas draws on it.
        if (!thumbBitmap.isMutable()) {
            thumbBitmap = thumbBitmap.copy(thumbBitmap.getConfig(), true);
        }
        Canvas canvas = new Canvas(thumbBitmap);
        // SRC_IN keeps each pixel's alpha and replaces its colour, so the thumb keeps its shape
        // and only changes tint.
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        if (!pressedThumbBitmap.isMutable()) {
            pressedThumbBitmap = pressedThumbBitmap.copy(pressedThumbBitmap.getConfig(), true);
        }
        canvas.setBitmap(pressedThumbBitmap);
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        invalidate();
    }

    /**
     * Both callbacks receive values in minValue..maxValue units, not the 0..1 fraction.
     */
    public interface OnRangeChangeListener {
        void onProgressChanged(StartPointSeekBar seekBar, float progress);

        void onStopTracking(StartPointSeekBar seekBar, float finalProgress);
    }
}
