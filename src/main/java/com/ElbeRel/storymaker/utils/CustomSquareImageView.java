/*
 * Forces a square measure.
 */
package com.ElbeRel.storymaker.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView as tall as it is wide, for the sticker grid cells.
 */
public class CustomSquareImageView extends AppCompatImageView {
    public CustomSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the height follow the width: a cell 120
        // px wide measures 120 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
