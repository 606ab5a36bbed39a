/*
 * Sets and clears the img_proversion field of a StickerListAdapter2 ViewHolder; ButterKnife.bind
 * in the holder's constructor finds this class through the holder's class name. The lookup throws
 * if the row has no ImageView with that id.
 */
package com.ElbeRel.storymaker.StickerGallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class StickerListAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private StickerListAdapter2.ViewHolder target;

    public StickerListAdapter2$ViewHolder_ViewBinding(StickerListAdapter2.ViewHolder holder, View view) {
        this.target = holder;
        holder.img_proversion = Utils.findRequiredViewAsType(view, R.id.img_proversion, "field \'img_proversion\'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.img_proversion = null;
        target = null;
    }
}
