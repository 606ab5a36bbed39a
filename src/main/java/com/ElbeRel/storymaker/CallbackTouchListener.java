/*
 * Implements drag-or-tap on one view. ACTION_DOWN records the finger's raw screen position and the
 * view's x and y. ACTION_MOVE shifts the view by the finger's offset once it passes the touch
 * slop, and ACTION_UP calls the click listener only if no drag happened. Raw coordinates are used
 * because the view itself moves during the drag, which would shift view-relative ones.
 */
package com.ElbeRel.storymaker;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ElbeRel.storymaker.touch.ViewClickListener;

/**
 * Drags the touched view with the finger and reports a touch that did not move as a click.
 */
public class CallbackTouchListener implements View.OnTouchListener {
    private ViewClickListener viewClickListener;
    private float downRawX, downRawY, startX, startY;
    private boolean moved;

    public void setOnViewClickListener(ViewClickListener listener) {
        this.viewClickListener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = view.getX();
                startY = view.getY();
                // Reset for each gesture, so a drag last time does not block the next tap.
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // Once past the slop the drag stays on, even if the finger comes back within it.
                // The view follows the full offset from the start, not from the slop edge, so a
                // finger 20 px to the right moves the view 20 px.
                if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    moved = true;
                    view.setX(startX + dx);
                    view.setY(startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && viewClickListener != null) {
                    viewClickListener.onViewClick(view);
                }
                return true;
            default:
                // Every event is consumed, including cancel, so no other handler sees it, and a
                // cancelled gesture sends no click.
                return true;
        }
    }
}
