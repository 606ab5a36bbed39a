/*
 * Both fields start null, and each setter replaces its field, so only the last listener and
 * callback set are kept.
 */
package com.ElbeRel.storymaker.animation;

import android.animation.Animator;

import com.ElbeRel.storymaker.listeners.AnimRecordListener;

/**
 * Keeps an animator listener and the record callback it reports to.
 */
public class ListenerHolder {
    private Animator.AnimatorListener listener;
    private AnimRecordListener callback;

    public void setListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    }

    public void setCallback(AnimRecordListener callback) {
        this.callback = callback;
    }
}
