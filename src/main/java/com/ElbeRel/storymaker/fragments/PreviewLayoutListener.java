/*
 * Starts an animated template preview once its CustomFrameLayout has a size. It finds the child
 * views, applies the animation, loads the template's elements and doubles the layout's scale. It
 * then chains a PreviewResetListener for the next layout pass.
 */
package com.ElbeRel.storymaker.fragments;

import android.view.ViewTreeObserver;

import com.ElbeRel.storymaker.models.FrameTemplate;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;

import java.util.ArrayList;

class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CustomFrameLayout layout;
    final ArrayList templates;

    PreviewLayoutListener(StoriesActivity storiesActivity, CustomFrameLayout layout, ArrayList templates) {
        this.layout = layout;
        this.templates = templates;
    }

    public void onGlobalLayout() {
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        layout.findViews();
        layout.setAnimation(layout.getAnimationType());
        String tag = (String) layout.getTag();
        // the tag is "customFrameLayout" followed by the template index
        int position = Integer.parseInt(tag.substring("customFrameLayout".length()));
        layout.setAnimForPrev(3000);
        layout.loadLayout(true, ((FrameTemplate) templates.get(position)).getElements(), null);
        // buildPreviewLayout made this layout half the root's size with pivot 0,0, so doubling it
        // fills the root from the top-left corner; for example, 270×480 covers 540×960.
        layout.setScaleX(2f);
        layout.setScaleY(2f);
        layout.invalidate();
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewResetListener(this));
    }
}
