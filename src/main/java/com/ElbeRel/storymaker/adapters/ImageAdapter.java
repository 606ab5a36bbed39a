/*
 * Lists picked images after one leading slot, so the row count is the image count plus one. The
 * leading slot shows only an icon. Every other row shows the image one index lower, with an edit
 * button and, depending on showDeleteOption and the list size, a delete button. Each holder stores
 * its adapter position in its frame's tag. The holder's onClick passes that position, leading slot
 * included, to a PhotoAdapterListener according to which control was tapped.
 */
package com.ElbeRel.storymaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.listeners.PhotoAdapterListener;
import com.ElbeRel.storymaker.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    boolean showDeleteOption = false;
    public List<String> images;
    private RequestOptions requestOptions;
    private PhotoAdapterListener listener;
    private Context context;
    private int imageSize;

    public ImageAdapter(Context context, List<String> images, PhotoAdapterListener photoAdapterListener, boolean showDeleteOption) {
        this.context = context;
        this.listener = photoAdapterListener;
        this.images = images;
        this.showDeleteOption = showDeleteOption;
        DisplayUtils.getInstance().getDisplayMetrics(context);
        // Thumbnails are laid out and decoded at a fixed 210 by 210 pixels, and the no_image
        // drawable shows while loading and on failure.
        imageSize = 210;
        requestOptions = new RequestOptions().override(imageSize, imageSize)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);

    }

    public void setImages(List<String> images) {
        try {
            // The list is copied, so later changes to the caller's list do not show until
            // setImages is called again. A null argument makes the ArrayList constructor throw;
            // that is swallowed, and the old list and rows stay as they were.
            this.images = new ArrayList<>(images);
            notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The fixed size is applied on every bind, and requestLayout makes the new size take
        // effect.
        viewHolder.imageView.getLayoutParams().height = this.imageSize;
        viewHolder.imageView.getLayoutParams().width = this.imageSize;
        viewHolder.imageView.requestLayout();
        viewHolder.imageView.invalidate();
        // Position 0 is the leading slot; with images ["a", "b"] the adapter has three rows and
        // row 2 shows "b".
        if (position == 0) {
            if (this.images != null && this.images.size() > 0) {
                // The first image is loaded into the slot's image view, though that view is made
                // invisible just below.
                Glide.with(this.context)
                        .load(this.images.get(position))
                        .apply(requestOptions)
                        .dontAnimate()
                        .into(viewHolder.imageView);
            }
            // Setting these on every bind undoes visibility left behind by a recycled image row.
            viewHolder.imageView.setVisibility(View.INVISIBLE);
            viewHolder.iv_delete_img.setVisibility(View.INVISIBLE);
            viewHolder.iv_edit_img.setVisibility(View.INVISIBLE);
            viewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_edit_img.setVisibility(View.VISIBLE);
            viewHolder.icon.setVisibility(View.INVISIBLE);
            // Steps past the leading slot to index the list.
            int index = position - 1;
            if (index < this.images.size()) {
                Glide.with(this.context)
                        .load(this.images.get(index))
                        .apply(requestOptions)
                        .dontAnimate()
                        .into(viewHolder.imageView);
            }
            // The delete button is hidden only when showDeleteOption is false and there is exactly
            // one image; with two images it shows either way.
            if (this.showDeleteOption || this.images == null || this.images.size() != 1) {
                viewHolder.iv_delete_img.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_delete_img.setVisibility(View.INVISIBLE);
            }
        }
        viewHolder.frame.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_edit_image_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // The extra row is the leading slot, so an empty list still yields one row.
        return this.images.size() + 1;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.frame)
        ViewGroup frame;
        @BindView(R.id.iv_image)
        ImageView imageView;
        @BindView(R.id.iv_crop_img)
        ImageView iv_crop_img;
        @BindView(R.id.iv_delete_img)
        ImageView iv_delete_img;
        @BindView(R.id.iv_edit_img)
        ImageView iv_edit_img;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * With no ids listed, this is the method the binding class attaches to the crop, edit,
         * delete and show-case views.
         */
        @OnClick
        protected void onClick(View view) {
            // This is the adapter position, so 1 refers to images.get(0); a listener indexing the
            // list has to subtract one.
            int position = (Integer) frame.getTag();
            switch (view.getId()) {
                case R.id.cv_show_case:
                    listener.onShowCaseClick(position);
                    break;
                case R.id.iv_crop_img:
                    listener.onCropClick(position);
                    break;
                case R.id.iv_delete_img:
                    listener.onDeleteClick(position);
                    break;
                case R.id.iv_edit_img:
                    listener.onEditClick(position);
                    break;
                default:
                    break;
            }
        }
    }
}
