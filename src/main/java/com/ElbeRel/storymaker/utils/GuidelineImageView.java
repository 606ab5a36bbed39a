/*
 * Draws over its image a faint thirds grid on every draw, plus a magenta centre line for each flag
 * set by showGuidelines. showGuidelines only ever shows the view; hiding it is up to the caller,
 * and clearing both flags leaves only the grid.
 */
package com.ElbeRel.storymaker.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The editor's grid (thirds, drawn while the view is shown) and its centre guides: the vertical
 * guide when a sticker's centre meets the horizontal middle, the horizontal one for the vertical
 * middle.
 */
public class GuidelineImageView extends AppCompatImageView {
    private final Paint gridPaint = new Paint();
    private final Paint guidePaint = new Paint();
    private boolean vertical;
    private boolean horizontal;

    public GuidelineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White at alpha 120 of 255, so the grid stays faint over a photo.
        gridPaint.setColor(Color.argb(120, 255, 255, 255));
        gridPaint.setStrokeWidth(1f);
        guidePaint.setColor(Color.MAGENTA);
        guidePaint.setStrokeWidth(3f);
    }

    public void showGuidelines(boolean vertical, boolean horizontal) {
        this.vertical = vertical;
        this.horizontal = horizontal;
        if (vertical || horizontal) {
            setVisibility(VISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        for (int i = 1; i < 3; i++) {
            // Values 1 and 2 of i give the one-third and two-thirds lines; for example, a view 300
            // px wide gets vertical lines at x = 100 and 200.
            canvas.drawLine(w * i / 3, 0, w * i / 3, h, gridPaint);
            canvas.drawLine(0, h * i / 3, w, h * i / 3, gridPaint);
        }
        if (vertical) canvas.drawLine(w / 2, 0, w / 2, h, guidePaint);
        if (horizontal) canvas.drawLine(0, h / 2, w, h / 2, guidePaint);
    }
}
