// Stand-in for the sticker library's StickerView (com.xiaopo.flying.sticker, not served): draws, selects, moves, scales, turns, stacks and undoes stickers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /** What the view tells its owner. e, k, m and n are part of the interface but nothing here raises them. */
    public interface OnStickerOperationListener {
        /** A move, scale or turn by touch has ended. */
        void onStickerDragFinished(Sticker sticker);

        /** A sticker was tapped, or selected with selectSticker. */
        void onStickerClicked(Sticker sticker);

        /** A sticker was added. */
        void onStickerAdded(Sticker sticker);

        /** A sticker was removed. */
        void onStickerDeleted(Sticker sticker);

        void e(boolean value);

        /** The sticker is being moved by touch. */
        void onStickerDragging(Sticker sticker);

        /** A scale or turn by touch has ended (before onStickerDragFinished and onStickerChanged). */
        void onStickerZoomFinished(Sticker sticker);

        /** A touch went down where there is no sticker; the selection is cleared. */
        void onSelectionCleared();

        /** A sticker was tapped twice. */
        void onStickerDoubleTapped(Sticker sticker);

        /** A change by touch has ended on the current sticker (after onStickerDragFinished). */
        void onStickerChanged(Sticker sticker);

        void k(Sticker sticker);

        /** A touch went down on a sticker. */
        void onStickerTouchedDown(Sticker sticker);

        void m(boolean value);

        void n(Sticker sticker);
    }

    private static final int NONE = 0, DRAG = 1, SCALE = 2, PINCH = 3;
    private static final int MIN_SIDE = 20;

    private List<Sticker> stickers = new ArrayList<>();
    private Sticker current;
    private OnStickerOperationListener listener;
    private boolean showBorder = true;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius, touchSlop;

    private final List<List<Sticker>> undo = new ArrayList<>(), redo = new ArrayList<>();
    private List<Sticker> committed = new ArrayList<>();

    private int mode;
    private boolean changed;
    private float downX, downY, startLeft, startTop, startDistance, startAngle, startRotation;
    private int startWidth, startHeight;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 14 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.rgb(0, 150, 255));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.render(canvas);
        }
        if (showBorder && current != null) {
            canvas.save();
            canvas.concat(current.tilt);
            canvas.translate(current.left, current.top);
            canvas.rotate(current.angle, current.width / 2f, current.height / 2f);
            borderPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(0, 0, current.width, current.height, borderPaint);
            if (!current.locked) {
                // the scale-and-turn handle
                borderPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(current.width, current.height, handleRadius / 2, borderPaint);
            }
            canvas.restore();
        }
    }

    /** The topmost unlocked sticker under the point; locked ones let the touch through. */
    private Sticker find(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (!sticker.locked && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    private boolean onHandle(float x, float y) {
        if (current == null || current.locked) {
            return false;
        }
        float[] p = current.unrotate(x, y);
        return Math.hypot(p[0] - current.left - current.width, p[1] - current.top - current.height) <= handleRadius;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (onHandle(event.getX(), event.getY()) || find(event.getX(), event.getY()) != null);
    }

    private void startScale(float ax, float ay, float bx, float by) {
        startWidth = current.width;
        startHeight = current.height;
        startRotation = current.angle;
        startDistance = (float) Math.max(1, Math.hypot(bx - ax, by - ay));
        startAngle = (float) Math.toDegrees(Math.atan2(by - ay, bx - ax));
    }

    private void scaleTo(float ax, float ay, float bx, float by) {
        float factor = (float) Math.hypot(bx - ax, by - ay) / startDistance;
        int w = Math.round(startWidth * factor);
        int h = Math.round(startHeight * factor);
        if (w >= MIN_SIDE && h >= MIN_SIDE) {
            PointF centre = current.getCenterPoint();
            current.setX(centre.x - w / 2f);
            current.setY(centre.y - h / 2f);
            current.width = w;
            current.height = h;
            if (current instanceof TextSticker) {
                ((TextSticker) current).resizeText();
            }
        }
        current.angle = startRotation + (float) Math.toDegrees(Math.atan2(by - ay, bx - ax)) - startAngle;
        changed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                changed = false;
                downX = x;
                downY = y;
                if (onHandle(x, y)) {
                    mode = SCALE;
                    PointF centre = current.getCenterPoint();
                    startScale(centre.x, centre.y, x, y);
                } else {
                    Sticker hit = find(x, y);
                    if (hit == null) {
                        mode = NONE;
                        current = null;
                        invalidate();
                        if (listener != null) {
                            listener.onSelectionCleared();
                        }
                        return false;
                    }
                    mode = DRAG;
                    current = hit;
                    startLeft = hit.left;
                    startTop = hit.top;
                }
                if (listener != null) {
                    listener.onStickerTouchedDown(current);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (current != null && mode == DRAG && event.getPointerCount() == 2) {
                    mode = PINCH;
                    startScale(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return true;
                }
                if (mode == DRAG && (changed || Math.hypot(x - downX, y - downY) > touchSlop)) {
                    changed = true;
                    current.setX(startLeft + x - downX);
                    current.setY(startTop + y - downY);
                    if (listener != null) {
                        listener.onStickerDragging(current);
                    }
                } else if (mode == SCALE) {
                    PointF centre = current.getCenterPoint();
                    scaleTo(centre.x, centre.y, x, y);
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    scaleTo(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == PINCH) {
                    // the remaining finger does not move the sticker on
                    mode = NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                Sticker sticker = current;
                int endedMode = mode;
                mode = NONE;
                if (sticker == null) {
                    return true;
                }
                if (changed) {
                    record();
                    if (listener != null) {
                        if (endedMode != DRAG) {
                            listener.onStickerZoomFinished(sticker);
                        }
                        listener.onStickerDragFinished(sticker);
                        listener.onStickerChanged(sticker);
                    }
                } else if (endedMode == DRAG && listener != null) {
                    listener.onStickerClicked(sticker);
                    if (sticker == lastTapped && event.getEventTime() - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                        listener.onStickerDoubleTapped(sticker);
                    }
                    lastTapped = sticker;
                    lastTapTime = event.getEventTime();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** Adds a sticker with its top-left corner at position, makes it current and records the step. */
    public void addSticker(Sticker sticker, PointF position, int width, int height, float rotation) {
        sticker.left = position.x;
        sticker.top = position.y;
        sticker.width = width;
        sticker.height = height;
        sticker.angle = rotation;
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).resizeText();
        }
        stickers.add(sticker);
        current = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        record();
    }

    /** Removes a sticker and records the step. */
    public void remove(Sticker sticker) {
        if (stickers.remove(sticker)) {
            if (current == sticker) {
                current = null;
            }
            invalidate();
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
            record();
        }
    }

    /** Removes every sticker and starts a fresh history. */
    public void removeAllStickers() {
        stickers.clear();
        resetHistory();
    }

    /** Redraws after a sticker was changed. */
    public void invalidateSticker(Sticker sticker) {
        invalidate();
    }

    /** Records the stickers' state as one undo step (called after each edit). */
    public void recordStep(Sticker sticker, boolean value) {
        record();
    }

    /** Moves the sticker at index from (in the list without shapes) to index to; index 0 is drawn first. */
    public void moveSticker(int from, int to) {
        List<Sticker> list = getStickerListWithoutShape();
        Sticker moved = list.get(from);
        Sticker target = list.get(to);
        stickers.remove(moved);
        int index = stickers.indexOf(target);
        stickers.add(from < to ? index + 1 : index, moved);
        invalidate();
        record();
    }

    /** Shows or hides the frame and handle of the current sticker. */
    public void setShowBorder(boolean show) {
        showBorder = show;
        invalidate();
    }

    /** Selects a sticker (null clears the selection); a selected sticker is reported like a tap. */
    public void selectSticker(Sticker sticker) {
        current = stickers.contains(sticker) ? sticker : null;
        invalidate();
        if (current != null && listener != null) {
            listener.onStickerClicked(current);
        }
    }

    /** Clears the selection and the undo/redo history; the present stickers become the starting point. */
    public void resetHistory() {
        current = null;
        undo.clear();
        redo.clear();
        committed = snapshot();
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Places the current sticker (a fresh copy) at x, y with the given size, one step down and right when offset is
     * set so that it does not hide its original; it stays one undo step with its adding.
     */
    public void placeCurrentSticker(float x, float y, int width, int height, boolean offset) {
        if (current == null) {
            return;
        }
        float step = offset ? 20 * getResources().getDisplayMetrics().density : 0;
        current.setX(x + step);
        current.setY(y + step);
        current.width = width;
        current.height = height;
        if (current instanceof TextSticker) {
            ((TextSticker) current).resizeText();
        }
        committed = snapshot();
        invalidate();
    }

    /** Undo. */
    public void undo() {
        if (!undo.isEmpty()) {
            redo.add(committed);
            committed = undo.remove(undo.size() - 1);
            restore(committed);
        }
    }

    /** Redo. */
    public void redo() {
        if (!redo.isEmpty()) {
            undo.add(committed);
            committed = redo.remove(redo.size() - 1);
            restore(committed);
        }
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /** The stickers in drawing order (bottom first), without SHAPE stickers; a new list. */
    public List<Sticker> getStickerListWithoutShape() {
        List<Sticker> list = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (!(sticker instanceof DrawableSticker && ((DrawableSticker) sticker).isShape())) {
                list.add(sticker);
            }
        }
        return list;
    }

    private List<Sticker> snapshot() {
        List<Sticker> copy = new ArrayList<>();
        for (Sticker sticker : stickers) {
            copy.add(sticker.copy());
        }
        return copy;
    }

    private void record() {
        undo.add(committed);
        committed = snapshot();
        redo.clear();
    }

    /** Puts back a recorded state; locks are not part of the history and stay as they are. */
    private void restore(List<Sticker> state) {
        List<Sticker> restored = new ArrayList<>();
        Sticker selected = null;
        for (Sticker saved : state) {
            Sticker sticker = saved.copy();
            for (Sticker old : stickers) {
                if (old.id == sticker.id) {
                    sticker.locked = old.locked;
                }
            }
            if (current != null && current.id == sticker.id) {
                selected = sticker;
            }
            restored.add(sticker);
        }
        stickers = restored;
        current = selected;
        invalidate();
    }
}
