/*
 * Same selection flow as CollageOptionItemAdapter, but for rows with an image inside a frame:
 * subclasses create, bind and count rows, and a tap on the frame stores its tag as the selected
 * index, hands the tag to the ColorPickListener and rebinds all rows.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.listeners.ColorPickListener;

public abstract class CollageOptionItemAdapterbk extends RecyclerView.Adapter<CollageOptionItemAdapterbk.ViewHolder> {


    private int selectedPosition;
    private ColorPickListener listener;

    protected CollageOptionItemAdapterbk(ColorPickListener listener) {
        this.listener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_image_select)
        ImageView imageView;

        @BindView(R.id.frame)
        RelativeLayout frame;
        CollageOptionItemAdapterbk adapter;

        protected ViewHolder(View itemView) {
            super(itemView);
            // The outer adapter is captured before binding so onClick can update its private
            // fields.
            this.adapter = CollageOptionItemAdapterbk.this;
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        protected void onClick(View view) {
            // The frame's tag must be an Integer row index; a null tag throws NullPointerException
            // and another type throws ClassCastException.
            this.adapter.selectedPosition = (int) view.getTag();
            this.adapter.listener.onColorPicked(view.getTag());
            // Rebinds every row so the whole list reflects the new selection.
            this.adapter.notifyDataSetChanged();
        }
    }
}
