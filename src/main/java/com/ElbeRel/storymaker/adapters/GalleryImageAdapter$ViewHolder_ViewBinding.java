/*
 * Looks up the image, title, container and delete views of a gallery row holder, throwing
 * IllegalStateException if any is missing or of the wrong type; ButterKnife.bind finds this class
 * by the holder's class name plus _ViewBinding.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class GalleryImageAdapter$ViewHolder_ViewBinding implements Unbinder {

    public GalleryImageAdapter$ViewHolder_ViewBinding(GalleryImageAdapter.ViewHolder target, View source) {
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
        target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
        target.cont = Utils.findRequiredView(source, R.id.cont, "field 'cont'");
        target.lay_delete = Utils.findRequiredViewAsType(source, R.id.lay_delete, "field 'lay_delete'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Only views were bound; they go away with the holder.
    }
}
