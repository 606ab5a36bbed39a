package com.ElbeRel.storymaker.StickerGallery;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class StickerListFragment_ViewBinding implements Unbinder {
    public StickerListFragment_ViewBinding(StickerListFragment fragment, View view) {
        fragment.recyclerView = Utils.c(view, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
        fragment.progressBar = Utils.c(view, R.id.progressBar, "field \'progressBar\'", ProgressBar.class);
    }
}
