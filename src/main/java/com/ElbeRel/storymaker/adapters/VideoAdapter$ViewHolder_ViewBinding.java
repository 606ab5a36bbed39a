/*
 * Looks up the holder's image, title, container and delete views by id, failing if any is missing
 * or of the wrong type, and stores them in its fields. unbind clears all four fields once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoAdapter.ViewHolder target;

    public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.img, "field 'imageView'", ImageView.class);
        viewHolder.tittle = Utils.findRequiredViewAsType(view, R.id.tittle, "field 'tittle'", TextView.class);
        viewHolder.cont = Utils.findRequiredView(view, R.id.cont, "field 'cont'");
        viewHolder.lay_delete = Utils.findRequiredViewAsType(view, R.id.lay_delete, "field 'lay_delete'", RelativeLayout.class);
    }

    public void unbind() {
        VideoAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.imageView = null;
            viewHolder.tittle = null;
            viewHolder.cont = null;
            viewHolder.lay_delete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
