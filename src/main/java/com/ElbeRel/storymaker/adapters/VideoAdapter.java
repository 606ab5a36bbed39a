/*
 * Shows gallery entries in cells half the screen wide and four thirds as tall as they are wide.
 * Each cell has a Glide-loaded image and a title, and both come from the entry's name. Tapping a
 * cell's container calls the listener's onShareClick, and tapping its delete area calls
 * onDeleteClick, each with the entry and its position. Cell size is computed once in the
 * constructor and read by every holder as it is created.
 */
package com.ElbeRel.storymaker.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.listeners.GalleryActionListener;
import com.ElbeRel.storymaker.models.Gallery;
import com.ElbeRel.storymaker.utils.DisplayUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Gallery> galleries;
    private int itemHeight;
    private int itemWidth;
    private GalleryActionListener listener;

    public VideoAdapter(Context context, ArrayList<Gallery> galleries, GalleryActionListener listener) {
        this.context = context;
        this.galleries = galleries;
        this.listener = listener;
        DisplayMetrics metrics = DisplayUtils.getInstance().getDisplayMetrics(context);
        // Half the screen width, rounded; a 1080-pixel-wide screen gives 540.
        this.itemWidth = Math.round(metrics.widthPixels / 2.0f);
        this.itemHeight = metrics.heightPixels;
        // Height is width divided by 0.75, so 540 gives 720; this replaces the screen-height value
        // set just above.
        this.itemHeight = Math.round(itemWidth / 0.75f);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Gallery gallery = this.galleries.get(position);
        Glide.with(this.context)
                .load(gallery.getName())
                .into(viewHolder.imageView);
        // Both tags hold the Gallery object itself, not its position.
        viewHolder.cont.setTag(gallery);
        viewHolder.lay_delete.setTag(gallery);
        viewHolder.tittle.setText(gallery.getName());
        viewHolder.cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time; the entry is read from the list
                // at tap time.
                VideoAdapter.this.listener.onShareClick(VideoAdapter.this.galleries.get(position), position);
            }
        });
        viewHolder.lay_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoAdapter.this.listener.onDeleteClick(VideoAdapter.this.galleries.get(position), position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.galleries.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cont)
        View cont;
        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.lay_delete)
        RelativeLayout lay_delete;
        @BindView(R.id.tittle)
        TextView tittle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder is an inner class, so it reads the sizes the adapter constructor already
            // set, and every cell gets the same size.
            this.cont.getLayoutParams().height = VideoAdapter.this.itemHeight;
            this.cont.getLayoutParams().width = VideoAdapter.this.itemWidth;
        }
    }
}
