/*
 * Shows a strip of drawable resources, where each list entry is a resource id that Glide loads at
 * 210 by 210 pixels. A tap stores the row's position as the selection and reports that position,
 * not the resource id, to the optional ColorPickListener. It then redraws every row so that only
 * the selected frame gets the accent background. setSelectedPosition lets the caller set the
 * highlight without firing the listener.
 */
package com.ElbeRel.storymaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.listeners.ColorPickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Integer> colors;
    ColorPickListener listener;
    private RequestOptions requestOptions;
    /**
     * -1 means no item is selected, and it never matches a row position.
     */
    int selectedPosition = -1;

    public class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout frame;
        ImageView image;

        public BackgroundViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_water_fame_item);
            this.frame = view.findViewById(R.id.iv_frame_cover);
            this.frame.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is the position stored at the end of onBindViewHolder.
            BackgroundAdapter.this.selectedPosition = (Integer) this.frame.getTag();
            // The listener may be null; the selection is still stored and drawn.
            if (BackgroundAdapter.this.listener != null) {
                BackgroundAdapter.this.listener.onColorPicked(BackgroundAdapter.this.selectedPosition);
            }
            BackgroundAdapter.this.notifyDataSetChanged();
        }
    }

    public BackgroundAdapter(Context context, List<Integer> colors, ColorPickListener listener) {
        this.context = context;
        this.colors = colors;
        this.listener = listener;
        this.requestOptions = new RequestOptions().override(210, 210)
                .placeholder(R.color.colorAccent);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so any holder may be recycled for any position.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
        int resourceId = this.colors.get(position);
        Glide.with(this.context)
                .load(resourceId)
                .apply(this.requestOptions)
                .into(backgroundViewHolder.image);
        // The frame stays transparent unless this row is the selected one.
        if (this.selectedPosition == -1 || this.selectedPosition != position) {
            backgroundViewHolder.frame.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));
        } else {
            backgroundViewHolder.frame.setBackgroundColor(this.context.getResources().getColor(R.color.colorAccent));
        }
        // Set on every bind so a recycled frame reports its new position when tapped.
        backgroundViewHolder.frame.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_bg_item, parent, false));
    }
}
