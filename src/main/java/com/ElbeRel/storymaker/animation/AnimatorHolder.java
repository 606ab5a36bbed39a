/*
 * Stores an animator and a listener side by side; nothing here attaches the listener to the
 * animator.
 */
package com.ElbeRel.storymaker.animation;

import android.animation.Animator;

/**
 * Keeps an animator and the listener meant for it.
 */
public class AnimatorHolder {
    private Animator animator;
    private Animator.AnimatorListener listener;

    public Animator getAnimator() {
        return animator;
    }

    public void setListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }
}
