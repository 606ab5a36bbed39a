/*
 * Each call returns a fresh 300 ms TranslateAnimation measured in the view's own height. slide(1,
 * 0) starts one full height below the laid-out position and ends on it.
 */
package com.ElbeRel.storymaker;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations of the editor's bottom panel: in from below, out to below.
 */
public class AnimationHelper {
    /**
     * Milliseconds, used for both directions.
     */
    private static final long DURATION = 300;

    public static Animation slideUp(Context context) {
        return slide(1f, 0f);
    }

    public static Animation slideDown(Context context) {
        return slide(0f, 1f);
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // No fillAfter is set, so after slideDown ends the view is drawn at its laid-out place
        // again unless the caller hides it.
        animation.setDuration(DURATION);
        return animation;
    }
}
