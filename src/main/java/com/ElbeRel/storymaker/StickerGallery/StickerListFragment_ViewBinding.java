/*
 * Sets the fragment's recyclerView and progressBar from the inflated view and throws if either id
 * is absent or has another view type; unbind nulls both again.
 */
package com.ElbeRel.storymaker.StickerGallery;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class StickerListFragment_ViewBinding implements Unbinder {
    private StickerListFragment target;

    public StickerListFragment_ViewBinding(StickerListFragment fragment, View view) {
        this.target = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
        fragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field \'progressBar\'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.progressBar = null;
        target = null;
    }
}
