/*
 * Handles a tap on a card's static preview image. It reads the template index from the view's tag
 * and forwards it, with the category index, to the activity's onTemplateClick.
 */
package com.ElbeRel.storymaker.fragments;

import android.view.View;

class CardClickListener implements View.OnClickListener {
    final CardLayoutListener cardLayoutListener;

    CardClickListener(CardLayoutListener listener) {
        cardLayoutListener = listener;
    }

    public void onClick(View view) {
        int id = (int) view.getTag();
        StoryCardLayoutListener listener = cardLayoutListener.storyListener;
        listener.activity.onTemplateClick(listener.categoryIndex, id);
    }
}
