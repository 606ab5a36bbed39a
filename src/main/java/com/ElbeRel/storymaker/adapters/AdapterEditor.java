/*
 * Feeds a RecyclerView of editor choices from a string array whose meaning depends on the mode:
 * color strings for COLOR, drawable names for the image modes, and labels or drawable names for
 * SHAPE. onBindViewHolder draws each row for the current mode, gives the row at selectedPosition a
 * selection background, and stores the row's position as the root view's tag before attaching the
 * shared click listener. Callers read that tag in their listener to learn which row was tapped.
 * The adapter never changes selectedPosition itself, so the caller sets it and refreshes the list.
 */
package com.ElbeRel.storymaker.adapters;

import android.content.Context;
import android.graphics.Color;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AdapterEditor extends RecyclerView.Adapter<AdapterEditor.ViewHolder> {

    /**
     * Row index to highlight; -1 highlights nothing, because no position equals it.
     */
    public int selectedPosition = -1;
    /**
     * Read on every bind, so a change shows after the next rebind; the constructor overwrites this
     * default.
     */
    public EditorMode mode = EditorMode.FRAME;
    /**
     * One entry per row; its length is the item count.
     */
    public String[] items;
    Context context;
    private View.OnClickListener clickListener;


    public AdapterEditor(Context context, String[] items, EditorMode mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }


    @Override
    public void onBindViewHolder(AdapterEditor.ViewHolder holder, int position) {
        // FRAME and EFFECT fall to the default branch, which loads the same way as BG.
        switch (mode) {
            case COLOR:
                // Each item must be a string Color.parseColor accepts, for example "#FF0000";
                // anything else throws IllegalArgumentException.
                holder.imageView.setBackgroundColor(Color.parseColor(items[position]));
                break;
            case SHAPE:
                holder.textView.setVisibility(View.VISIBLE);
                // Positions 0 to 8 show their item as text on a white tile; from position 9 on,
                // the item is a drawable name resolved at runtime, and getIdentifier returns 0
                // when no drawable has that name.
                if (position > 8) {
                    int res = context.getResources().getIdentifier(items[position], "drawable", context.getPackageName());
                    holder.imageView.setImageResource(res);
                } else {
                    holder.textView.setText(items[position]);
                    holder.imageView.setBackgroundColor(Color.WHITE);
                }
                break;
            case BG:
                // Glide loads the resource id into the ImageView asynchronously and skips its disk
                // cache for these bundled drawables.
                int res = context.getResources().getIdentifier(items[position], "drawable", context.getPackageName());
                Glide.with(context)
                        .load(res)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(holder.imageView);
                break;
            default:
                int res2 = context.getResources().getIdentifier(items[position], "drawable", context.getPackageName());
                Glide.with(context)
                        .load(res2)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(holder.imageView);
                break;
        }
        // Both branches set the background, so a rebound row never keeps a highlight from an
        // earlier selection.
        if (selectedPosition == position)
            holder.okLayout.setBackgroundResource(R.drawable.selection_image);
        else
            holder.okLayout.setBackgroundResource(0);
        // The tag carries the position to the shared listener; setting it on each bind keeps it
        // current.
        holder.rootView.setTag(position);
        holder.rootView.setOnClickListener(clickListener);
    }

    @Override
    public AdapterEditor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_editor, parent, false);
        AdapterEditor.ViewHolder viewHolder = new AdapterEditor.ViewHolder(itemView);
        // The view type equals the position, so each row view gets its own position as its id.
        itemView.setId(viewType);
        // With focus turned off, a tap in touch mode is handled as a click at once instead of
        // first giving the row focus.
        itemView.setFocusable(false);
        itemView.setFocusableInTouchMode(false);

        return viewHolder;
    }

    /**
     * Only rows bound after this call receive the new listener; earlier rows keep the old one
     * until rebound.
     */
    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position.
        return position;
    }

    // every row gets its own view type, so holders are never recycled across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Selects how onBindViewHolder reads the entries of items.
     */
    public enum EditorMode {
        FRAME
        ,
        SHAPE
        ,
        EFFECT
        ,
        BG
        ,
        COLOR
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by the binding class during ButterKnife.bind; the remaining fields are looked up
         * by hand right after.
         */
        @BindView(R.id.ivPro)
        View ivPro;
        ImageView imageView;
        TextView textView;
        RelativeLayout okLayout;
        View rootView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
            imageView = view.findViewById(R.id.iv_sticker);
            textView = view.findViewById(R.id.iv_text);
            ImageView pro = view.findViewById(R.id.icon);
            RelativeLayout stickerLayout = view.findViewById(R.id.ll_sticker);
            // okLayout carries the selection background set in onBindViewHolder.
            okLayout = view.findViewById(R.id.iv_ok);
        }


    }
}
