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
    public interface d_2 {
        /** A move, scale or turn by touch has ended. */
        void a(m sticker);

        /** A sticker was tapped, or selected with H. */
        void b(m sticker);

        /** A sticker was added. */
        void c(m sticker);

        /** A sticker was removed. */
        void d(m sticker);

        void e(boolean value);

        /** The sticker is being moved by touch. */
        void f(m sticker);

        /** A scale or turn by touch has ended (before a and j). */
        void g(m sticker);

        /** A touch went down where there is no sticker; the selection is cleared. */
        void h();

        /** A sticker was tapped twice. */
        void i(m sticker);

        /** A change by touch has ended on the current sticker (after a). */
        void j(m sticker);

        void k(m sticker);

        /** A touch went down on a sticker. */
        void l(m sticker);

        void m(boolean value);

        void n(m sticker);
    }

    private static final int NONE = 0, DRAG = 1, SCALE = 2, PINCH = 3;
    private static final int MIN_SIDE = 20;

    private List<m> stickers = new ArrayList<>();
    private m current;
    private d_2 listener;
    private boolean showBorder = true;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius, touchSlop;

    private final List<List<m>> undo = new ArrayList<>(), redo = new ArrayList<>();
    private List<m> committed = new ArrayList<>();

    private int mode;
    private boolean changed;
    private float downX, downY, startLeft, startTop, startDistance, startAngle, startRotation;
    private int startWidth, startHeight;
    private m lastTapped;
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
        for (m sticker : stickers) {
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
    private m find(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            m sticker = stickers.get(i);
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
            PointF centre = current.f();
            current.x(centre.x - w / 2f);
            current.y(centre.y - h / 2f);
            current.width = w;
            current.height = h;
            if (current instanceof p) {
                ((p) current).K();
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
                    PointF centre = current.f();
                    startScale(centre.x, centre.y, x, y);
                } else {
                    m hit = find(x, y);
                    if (hit == null) {
                        mode = NONE;
                        current = null;
                        invalidate();
                        if (listener != null) {
                            listener.h();
                        }
                        return false;
                    }
                    mode = DRAG;
                    current = hit;
                    startLeft = hit.left;
                    startTop = hit.top;
                }
                if (listener != null) {
                    listener.l(current);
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
                    current.x(startLeft + x - downX);
                    current.y(startTop + y - downY);
                    if (listener != null) {
                        listener.f(current);
                    }
                } else if (mode == SCALE) {
                    PointF centre = current.f();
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
                m sticker = current;
                int endedMode = mode;
                mode = NONE;
                if (sticker == null) {
                    return true;
                }
                if (changed) {
                    record();
                    if (listener != null) {
                        if (endedMode != DRAG) {
                            listener.g(sticker);
                        }
                        listener.a(sticker);
                        listener.j(sticker);
                    }
                } else if (endedMode == DRAG && listener != null) {
                    listener.b(sticker);
                    if (sticker == lastTapped && event.getEventTime() - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                        listener.i(sticker);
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
    public void e(m sticker, PointF position, int width, int height, float rotation) {
        sticker.left = position.x;
        sticker.top = position.y;
        sticker.width = width;
        sticker.height = height;
        sticker.angle = rotation;
        if (sticker instanceof p) {
            ((p) sticker).K();
        }
        stickers.add(sticker);
        current = sticker;
        invalidate();
        if (listener != null) {
            listener.c(sticker);
        }
        record();
    }

    /** Removes a sticker and records the step. */
    public void A(m sticker) {
        if (stickers.remove(sticker)) {
            if (current == sticker) {
                current = null;
            }
            invalidate();
            if (listener != null) {
                listener.d(sticker);
            }
            record();
        }
    }

    /** Removes every sticker and starts a fresh history. */
    public void B() {
        stickers.clear();
        I();
    }

    /** Redraws after a sticker was changed. */
    public void D(m sticker) {
        invalidate();
    }

    /** Records the stickers' state as one undo step (called after each edit). */
    public void d(m sticker, boolean value) {
        record();
    }

    /** Moves the sticker at index from (in the list without shapes) to index to; index 0 is drawn first. */
    public void F(int from, int to) {
        List<m> list = getStickerListWithoutShape();
        m moved = list.get(from);
        m target = list.get(to);
        stickers.remove(moved);
        int index = stickers.indexOf(target);
        stickers.add(from < to ? index + 1 : index, moved);
        invalidate();
        record();
    }

    /** Shows or hides the frame and handle of the current sticker. */
    public void G(boolean show) {
        showBorder = show;
        invalidate();
    }

    /** Selects a sticker (null clears the selection); a selected sticker is reported like a tap. */
    public void H(m sticker) {
        current = stickers.contains(sticker) ? sticker : null;
        invalidate();
        if (current != null && listener != null) {
            listener.b(current);
        }
    }

    /** Clears the selection and the undo/redo history; the present stickers become the starting point. */
    public void I() {
        current = null;
        undo.clear();
        redo.clear();
        committed = snapshot();
        invalidate();
    }

    public void J(d_2 listener) {
        this.listener = listener;
    }

    /**
     * Places the current sticker (a fresh copy) at x, y with the given size, one step down and right when offset is
     * set so that it does not hide its original; it stays one undo step with its adding.
     */
    public void K(float x, float y, int width, int height, boolean offset) {
        if (current == null) {
            return;
        }
        float step = offset ? 20 * getResources().getDisplayMetrics().density : 0;
        current.x(x + step);
        current.y(y + step);
        current.width = width;
        current.height = height;
        if (current instanceof p) {
            ((p) current).K();
        }
        committed = snapshot();
        invalidate();
    }

    /** Undo. */
    public void L() {
        if (!undo.isEmpty()) {
            redo.add(committed);
            committed = undo.remove(undo.size() - 1);
            restore(committed);
        }
    }

    /** Redo. */
    public void z() {
        if (!redo.isEmpty()) {
            undo.add(committed);
            committed = redo.remove(redo.size() - 1);
            restore(committed);
        }
    }

    public m getCurrentSticker() {
        return current;
    }

    /** The stickers in drawing order (bottom first), without SHAPE stickers; a new list. */
    public List<m> getStickerListWithoutShape() {
        List<m> list = new ArrayList<>();
        for (m sticker : stickers) {
            if (!(sticker instanceof e_2 && ((e_2) sticker).isShape())) {
                list.add(sticker);
            }
        }
        return list;
    }

    private List<m> snapshot() {
        List<m> copy = new ArrayList<>();
        for (m sticker : stickers) {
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
    private void restore(List<m> state) {
        List<m> restored = new ArrayList<>();
        m selected = null;
        for (m saved : state) {
            m sticker = saved.copy();
            for (m old : stickers) {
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
