/*
 * Callback that receives the single view that was clicked.
 */
package com.ElbeRel.storymaker.touch;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
