/*
 * Runs once, on the layout pass after a preview is scaled, and moves the preview layout back to
 * its parent's origin before redrawing it.
 */
package com.ElbeRel.storymaker.fragments;

import android.view.ViewTreeObserver;

class PreviewResetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PreviewLayoutListener previewListener;

    PreviewResetListener(PreviewLayoutListener listener) {
        previewListener = listener;
    }

    public void onGlobalLayout() {
        previewListener.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        previewListener.layout.setX(0f);
        previewListener.layout.setY(0f);
        previewListener.layout.invalidate();
    }
}
