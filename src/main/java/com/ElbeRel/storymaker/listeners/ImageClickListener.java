/*
 * Three callbacks; the two click ones receive the view that was tapped.
 */
package com.ElbeRel.storymaker.listeners;

import android.view.View;

/**
 * Events of a loaded CustomFrameLayout: a photo slot or a text was tapped, or the layers are laid
 * out and playback may start.
 */
public interface ImageClickListener {
    void onImageClick(View view);

    void onTextClick(View view);

    void onLayoutReady();
}
