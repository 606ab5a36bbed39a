/*
 * Fills a story card after it has been laid out, with either a live animated preview or a static
 * preview image. StoryCardLayoutListener registers it and sets two tags on the card: the plain tag
 * holds the template index, and the R.string.preview tag holds the preview drawable id. A static
 * image gets a CardClickListener so that taps reach the activity.
 */
package com.ElbeRel.storymaker.fragments;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.ElbeRel.storymaker.R;

class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StoryCardLayoutListener storyListener;
    final CardView card;

    CardLayoutListener(StoryCardLayoutListener listener, CardView cardView) {
        storyListener = listener;
        card = cardView;
    }

    public void onGlobalLayout() {
        // Unregisters first so the card is filled only once; otherwise each later layout pass
        // would add another child.
        card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The live preview is built only when the device score is above 9 and the memory ratio is
        // above 1.5. Every other case falls back to the static image.
        if (this.storyListener.activity.deviceInfo.getDeviceScore() > 9) {
            if (this.storyListener.activity.deviceInfo.getMemoryRatio() > 1.5) {
                this.storyListener.activity.buildPreviewLayout(card, this.storyListener.templates, (int) card.getTag(), this.storyListener.categoryIndex);
            } else {
                ImageView img = new ImageView(this.storyListener.activity);
                img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The image carries the card's template index so that CardClickListener can read
                // it back as an int.
                img.setTag(card.getTag());
                img.setImageResource((Integer) card.getTag(R.string.preview));
                card.addView(img);
                img.setOnClickListener(new CardClickListener(this));
            }
        } else {
            ImageView img = new ImageView(this.storyListener.activity);
            img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setTag(card.getTag());
            img.setImageResource((Integer) card.getTag(R.string.preview));
            card.addView(img);
            img.setOnClickListener(new CardClickListener(this));
        }
    }
}
