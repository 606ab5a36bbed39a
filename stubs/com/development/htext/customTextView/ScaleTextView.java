// Stand-in for the scaling animated text view of a text-effects library (ScaleTextView): the text grows in from small on each change.
package com.development.htext.customTextView;

import android.content.Context;

import f.b.a.AnimatedTextView;

public class ScaleTextView extends AnimatedTextView {
    private boolean repeatMode;

    public ScaleTextView(Context context) {
        super(context);
    }

    /** When set, every animation of the text plays the effect again from the start. */
    public void setRepeateMode(boolean repeat) {
        this.repeatMode = repeat;
    }

    /** Sets the effect's duration in milliseconds. */
    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    /** Animates to text; an unchanged text replays only in repeat mode. */
    public void animateChange(CharSequence text) {
        if (!repeatMode && text != null && text.toString().contentEquals(getText())) return;
        animateText(text);
    }

    @Override
    protected void applyProgress(float progress) {
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        setScaleX(0.5f + progress / 2f);
        setScaleY(0.5f + progress / 2f);
        setAlpha(progress);
    }
}
