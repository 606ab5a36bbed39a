/*
 * Shows saved gallery entries as fixed-size tiles, each with an image loaded by Glide and the
 * entry's name as a title. Tile size comes from the screen metrics once, in the constructor, and
 * each holder applies it to its container when created. Tapping the tile calls the listener's
 * share action and tapping the delete area calls its delete action, both with the entry and its
 * index.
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
import com.ElbeRel.storymaker.utils.AdManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryImageAdapter extends RecyclerView.Adapter<GalleryImageAdapter.ViewHolder> {

    private ArrayList<Gallery> galleries;
    private Context context;
    private GalleryActionListener listener;
    /**
     * Computed once in the constructor, before any holder exists, and applied by each holder to
     * its container.
     */
    private int itemWidth, itemHeight;

    public GalleryImageAdapter(Context context, ArrayList<Gallery> galleries, GalleryActionListener listener) {
        this.context = context;
        this.galleries = galleries;
        this.listener = listener;
        
        DisplayMetrics displayMetrics = AdManager.getInstance().getDisplayMetrics(context);
        // A tile is half the screen width, for example 540 pixels on a 1080-pixel-wide screen.
        itemWidth = Math.round(displayMetrics.widthPixels / 2f);
        itemHeight = displayMetrics.heightPixels;
        // The height keeps a 3:4 width-to-height ratio: 540 / 0.75 rounds to 720.
        itemHeight = Math.round(itemWidth / .75f);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Gallery gallery = galleries.get(position);

        // Glide treats the name string as the image source to load and loads it asynchronously
        // into the tile.
        Glide.with(context)
                .load(gallery.getName())
                .into(holder.imageView);

        holder.tittle.setText(gallery.getName());

        // Both listeners capture the bound position and fetch the entry from the list when
        // clicked.
        holder.cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(galleries.get(position), position);
            }
        });


        holder.lay_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(galleries.get(position), position);
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_image, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return galleries.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.tittle)
        TextView tittle;
        @BindView(R.id.cont)
        View cont;
        @BindView(R.id.lay_delete)
        RelativeLayout lay_delete;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The params are changed in place before the first layout pass, so each tile gets the
            // computed size.
            cont.getLayoutParams().height = itemHeight;
            cont.getLayoutParams().width = itemWidth;


        }
    }
}
