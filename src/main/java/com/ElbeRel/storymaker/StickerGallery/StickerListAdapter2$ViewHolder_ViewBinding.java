package com.ElbeRel.storymaker.StickerGallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

/**
 * Fills img_proversion from the row layout; the holder's other views are found in its constructor.
 */
public class StickerListAdapter2$ViewHolder_ViewBinding implements Unbinder {
    public StickerListAdapter2$ViewHolder_ViewBinding(StickerListAdapter2.ViewHolder holder, View view) {
        holder.img_proversion = Utils.c(view, R.id.img_proversion, "field \'img_proversion\'", ImageView.class);
    }
}
