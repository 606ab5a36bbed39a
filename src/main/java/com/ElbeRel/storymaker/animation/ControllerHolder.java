/*
 * Stores an animator listener and an enabled flag, each only set through its setter; the flag is
 * false until setEnabled(true).
 */
package com.ElbeRel.storymaker.animation;

import android.animation.Animator;

/**
 * Keeps a listener and whether it may run.
 */
public class ControllerHolder {
    private Animator.AnimatorListener listener;
    private boolean enabled;

    public void setListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
