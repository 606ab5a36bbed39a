/*
 * Connects an ImageAdapter.ViewHolder to its row layout. It finds each required view by id and
 * stores it in the holder's fields. Clicks on the crop, edit, delete and show-case views are sent
 * to the holder's onClick. The clickable views are kept here so unbind can detach their listeners
 * and clear the holder's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ImageAdapter.ViewHolder target;
    private View showCaseView;
    private View cropView;
    private View deleteView;
    private View editView;

    public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType fails if the id is absent from the layout or the view has another
        // type, and the quoted text names the field in the error.
        viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'imageView'", ImageView.class);
        viewHolder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        viewHolder.frame = Utils.findRequiredViewAsType(view, R.id.frame, "field 'frame'", ViewGroup.class);
        // Lookup and cast are separate steps here because the same view also needs a click
        // listener and a stored reference.
        View cropImage = Utils.findRequiredView(view, R.id.iv_crop_img, "field 'iv_crop_img' and method 'onClick'");
        viewHolder.iv_crop_img = Utils.castView(cropImage, R.id.iv_crop_img, "field 'iv_crop_img'", ImageView.class);
        this.cropView = cropImage;
        // DebouncingOnClickListener ignores clicks repeated in quick succession, so a fast double
        // tap does not reach onClick twice.
        cropImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
        View editImage = Utils.findRequiredView(view, R.id.iv_edit_img, "field 'iv_edit_img' and method 'onClick'");
        viewHolder.iv_edit_img = Utils.castView(editImage, R.id.iv_edit_img, "field 'iv_edit_img'", ImageView.class);
        this.editView = editImage;
        editImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
        View deleteImage = Utils.findRequiredView(view, R.id.iv_delete_img, "field 'iv_delete_img' and method 'onClick'");
        viewHolder.iv_delete_img = Utils.castView(deleteImage, R.id.iv_delete_img, "field 'iv_delete_img'", ImageView.class);
        this.deleteView = deleteImage;
        deleteImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
        // The show-case view has no holder field; only its click is wired, and the view is kept so
        // unbind can remove the listener.
        View showCase = Utils.findRequiredView(view, R.id.cv_show_case, "method 'onClick'");
        this.showCaseView = showCase;
        showCase.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
    }

    public void unbind() {
        ImageAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target first makes any later call fall through to the exception below.
            this.target = null;
            viewHolder.imageView = null;
            viewHolder.icon = null;
            viewHolder.frame = null;
            viewHolder.iv_crop_img = null;
            viewHolder.iv_edit_img = null;
            viewHolder.iv_delete_img = null;
            // Removing each listener drops its reference to the holder.
            this.cropView.setOnClickListener(null);
            this.cropView = null;
            this.editView.setOnClickListener(null);
            this.editView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.showCaseView.setOnClickListener(null);
            this.showCaseView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
