/*
 * Stateless singleton; each call starts a fresh animator, so overlapping calls on one view both
 * drive its scale.
 */
package com.ElbeRel.storymaker.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Short attention pulse (grow and shrink back) on a view, such as the rating faces of the share
 * screen.
 */
public class ImageAnimator {
    private static ImageAnimator instance;

    public static ImageAnimator getInstance() {
        if (instance == null) {
            instance = new ImageAnimator();
        }
        return instance;
    }

    public void animateView(View view, Animator.AnimatorListener listener) {
        // Scale runs from 1 to 1.2 and back to 1 over 600 ms, so the view ends at normal size; the
        // listener, if given, hears the animator's start and end.
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f));
        pulse.setDuration(600);
        if (listener != null) {
            pulse.addListener(listener);
        }
        pulse.start();
    }
}
