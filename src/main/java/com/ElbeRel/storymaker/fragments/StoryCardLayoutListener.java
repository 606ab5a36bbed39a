/*
 * Builds the card for one animated story frame once the story container has been measured. It
 * sizes a container and a CardView from the container's height. It tags the card with the frame
 * index and the template's preview drawable, adds it, and hands it to a CardLayoutListener that
 * fills it after the card's own layout.
 */
package com.ElbeRel.storymaker.fragments;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.models.FrameTemplate;

import java.util.ArrayList;

class StoryCardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StoriesActivity activity;
    final LinearLayout layout;
    final ArrayList templates;
    final int frameIndex;
    final int categoryIndex;

    StoryCardLayoutListener(StoriesActivity activity, LinearLayout layout, ArrayList templates, int frameIndex, int categoryIndex) {
        this.activity = activity;
        this.layout = layout;
        this.templates = templates;
        this.frameIndex = frameIndex;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once so that each frame gets a single card.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.templates == null) return;

        int height = layout.getHeight();
        // Width follows height by a factor of 0.56333; for example, 1000 px tall gives 563 px
        // wide.
        int width = Math.round(height * 0.56333F);

        LinearLayout containerLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(width, height);
        containerLayoutParams.gravity = Gravity.CENTER;
        containerLayout.setTag(frameIndex);
        containerLayout.setLayoutParams(containerLayoutParams);

        // The card is 25 px shorter than the container and uses the same factor, so a 1000 px
        // container gives a 975 × 549 card.
        int cardHeight = (layout.getHeight()) - 25;
        int cardWidth = Math.round(cardHeight * 0.56333F);

        final CardView cardView = new CardView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
        layoutParams.gravity = Gravity.LEFT;
        cardView.setLayoutParams(layoutParams);
        cardView.setCardElevation(12);
        cardView.setRadius(10);
        cardView.setPivotX(0);
        cardView.setPivotY(0);

        // The card is offset by 12 px on each axis.
        cardView.setX(12);
        cardView.setY(12);
        cardView.setUseCompatPadding(true);
        cardView.setPreventCornerOverlap(true);

        // The plain tag carries the frame index. CardLayoutListener passes it to
        // buildPreviewLayout as templateIndex, and CardClickListener reads it back.
        cardView.setTag(frameIndex);

        cardView.setTag(R.string.preview, ((FrameTemplate) templates.get(frameIndex)).getPreviewResId());
        containerLayout.addView(cardView);

        layout.addView(containerLayout);

        ViewTreeObserver cardViewViewTreeObserver = cardView.getViewTreeObserver();
        cardViewViewTreeObserver.addOnGlobalLayoutListener(new CardLayoutListener(this, cardView));
    }
}
