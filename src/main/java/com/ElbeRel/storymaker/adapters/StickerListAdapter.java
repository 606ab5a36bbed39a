/*
 * Feeds a draggable list of sticker rows where each row's id and tag come from the Pair list,
 * while its thumbnail and lock icon come from the static stickers list at the same index. The
 * constructor builds that list from the sticker view so index i of stickers matches row i.
 * onBindViewHolder draws a coloured 150×150 thumbnail for drawable stickers, or a fitted text
 * image via renderTextSticker for text stickers, and wires a lock toggle that asks the activity's
 * controls fragment to reload. The holder's delete button removes from both lists at one position
 * so they stay aligned, and delete and select taps only act once setActionListener has supplied a
 * listener.
 */
package com.ElbeRel.storymaker.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.util.Pair;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.woxthebox.draglistview.DragItemAdapter;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickerListAdapter extends DragItemAdapter<Pair<Long, View>, StickerListAdapter.StickerViewHolder> {
    /**
     * Static, so every adapter instance shares it and each constructor call replaces it; rows read
     * it by position, so it must keep the same length and order as the item list.
     */
    public static List<Sticker> stickers;
    /**
     * Stays null until setActionListener is called; while null, the holder's delete and selection
     * taps are ignored.
     */
    private OnStickerActionListener actionListener;
    /**
     * Layout inflated for every row in onCreateViewHolder.
     */
    private int itemLayoutId;
    /**
     * Passed with dragEnabled to each DragItemAdapter.ViewHolder to choose the view that starts a
     * drag.
     */
    private int dragHandleId;
    Activity activity;
    private boolean dragEnabled;

    /**
     * The shared stickers list is stickerView's shapeless list newest first, the order of the rows
     * ListFragment builds, so it lines up index for index with list.
     */
    public StickerListAdapter(Activity activity, StickerView stickerView, ArrayList<Pair<Long, View>> list, int itemLayoutId, int dragHandleId, boolean dragEnabled) {
        this.itemLayoutId = itemLayoutId;
        this.dragHandleId = dragHandleId;
        this.activity = activity;
        this.dragEnabled = dragEnabled;
        this.stickers = new ArrayList<>(stickerView.getStickerListWithoutShape());
        // Only the copy is reversed, so the StickerView's own list keeps its order.
        Collections.reverse(this.stickers);
        this.setItemList(list);
    }
    @Override
    public long getUniqueItemId(int position) {
        // The Long in each pair serves as the row's stable id.
        return mItemList.get(position).first;
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View view = mItemList.get(position).second;
        // Looked up by the same position as the row; stickers needs at least position + 1 entries,
        // and this lookup sits outside the try below.
        final Sticker sticker = stickers.get(position);
        try {
            if (sticker != null && sticker instanceof com.xiaopo.flying.sticker.DrawableSticker) {
                // Scales to exactly 150×150 whatever the source shape, so a 300×100 image is
                // stretched; it is then drawn onto a fresh ARGB_8888 bitmap so Paint can apply
                // alpha and the colour filter.
                Bitmap bitmap = Bitmap.createScaledBitmap(sticker.getBitmap(), 150, 150, true);
                Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                // A non-zero hue wins and getColor() is ignored; only a hue of exactly 0 lets a
                // non-zero colour produce a solid tint.
                ColorFilter filter;
                // Choose the thumbnail's colour filter
                if (((com.xiaopo.flying.sticker.DrawableSticker) sticker).getHue() == 0f) {
                    // LightingColorFilter computes colour × mul + add per RGB channel and leaves
                    // alpha unchanged. With mul 0 every visible pixel takes getColor()'s RGB, e.g.
                    // 0xFF0000 gives a solid red silhouette.
                    if (((com.xiaopo.flying.sticker.DrawableSticker) sticker).getColor()!= 0)
                        filter = new LightingColorFilter(0x00000000, ((com.xiaopo.flying.sticker.DrawableSticker) sticker).getColor());
                    else
                        filter = com.xiaopo.flying.sticker.r.ColorFilterGenerator.adjustHue(1.0F);
                }
                else
                    filter = com.xiaopo.flying.sticker.r.ColorFilterGenerator.adjustHue(((com.xiaopo.flying.sticker.DrawableSticker) sticker).getHue());
                Paint paint = new Paint();
                // Paint alpha runs 0 to 255, so getOpacity() sets the thumbnail's opacity.
                paint.setAlpha(((com.xiaopo.flying.sticker.DrawableSticker) sticker).getOpacity());
                // Apply the colour filter
                if (filter != null)
                    paint.setColorFilter(filter);
                // Anti-aliasing and bitmap filtering smooth the edges and any filtered sampling.
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                // An identity Matrix draws the scaled bitmap at the origin with no further
                // transform.
                canvas.drawBitmap(bitmap, new Matrix(), paint);
                holder.thumbnailView.setImageBitmap(result);
                // Same tag value that renderTextSticker sets, so both sticker kinds leave the
                // row's Pair on the thumbnail.
                holder.thumbnailView.setTag(mItemList.get(position));
            }
            if (sticker!=null && sticker instanceof TextSticker) {
                String text = ((TextSticker)sticker).getText();
                final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(((TextSticker)sticker).getTextColor());
                textPaint.setTypeface(((TextSticker)sticker).getTypeface());
                // Text thumbnails use a 100×100 box, smaller than the 150×150 drawable thumbnails.
                renderTextSticker(text, textPaint, 100, 100, holder.thumbnailView, position);
            }


        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Only DrawableSticker and TextSticker stickers set the lock icon; other types leave whatever icon the recycled
        // holder had.
        if (sticker!=null && sticker instanceof com.xiaopo.flying.sticker.DrawableSticker){
            if (((com.xiaopo.flying.sticker.DrawableSticker) sticker).isLocked()){
                holder.lockView.setImageResource(R.drawable.ic_lock);
            }else{
                holder.lockView.setImageResource(R.drawable.ic_unlock);
            }
        }
        if (sticker!=null && sticker instanceof TextSticker){
            if (((TextSticker)sticker).isLocked()){
                holder.lockView.setImageResource(R.drawable.ic_lock);
            }else{
                holder.lockView.setImageResource(R.drawable.ic_unlock);
            }
        }

        // Each tap flips the sticker's flag and its icon together, then calls reloadStickers(false). activity
        // must be a TemplateImageMakerActivity or the cast throws.
        holder.lockView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sticker!=null && sticker instanceof com.xiaopo.flying.sticker.DrawableSticker){
                    if (((com.xiaopo.flying.sticker.DrawableSticker) sticker).isLocked()){
                        ((com.xiaopo.flying.sticker.DrawableSticker) sticker).setLocked(false);
                        holder.lockView.setImageResource(R.drawable.ic_unlock);
                    }else{
                        ((com.xiaopo.flying.sticker.DrawableSticker) sticker).setLocked(true);
                        holder.lockView.setImageResource(R.drawable.ic_lock);
                    }
                }
                if (sticker!=null && sticker instanceof TextSticker){
                    if (((TextSticker)sticker).isLocked()){
                        ((TextSticker)sticker).setLocked(false);
                        holder.lockView.setImageResource(R.drawable.ic_unlock);
                    }else{
                        ((TextSticker)sticker).setLocked(true);
                        holder.lockView.setImageResource(R.drawable.ic_lock);
                    }
                }
                ((TemplateImageMakerActivity)activity).layControlsFragment.reloadStickers(false);
            }
        });
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(container.getContext())
                .inflate(itemLayoutId, container, false);
        return new StickerViewHolder(view);
    }

    /**
     * Non-static inner class, so it reads the adapter's dragHandleId, dragEnabled and
     * actionListener.
     */
    class StickerViewHolder extends DragItemAdapter.ViewHolder {
        ImageView thumbnailView;
        ImageView deleteView;
        ImageView lockView;
        ImageView selectionView;

        StickerViewHolder(View itemView) {
            super(itemView, dragHandleId, dragEnabled);
            thumbnailView = itemView.findViewById(R.id.image1);
            lockView = itemView.findViewById(R.id.img_lock);
            deleteView = itemView.findViewById(R.id.img_delete);
            selectionView = itemView.findViewById(R.id.img_selection);

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        // Position is read at click time, not bind time, so it reflects any drags
                        // since binding.
                        int position = StickerViewHolder.this.getAdapterPosition();
                        // The listener is told before anything is removed, so at that moment
                        // stickers and the item list still hold the entry at this position.
                        actionListener.onDeleteClicked(position);
                        // Removing the same index from stickers and from the adapter's items keeps
                        // the two lists aligned for later binds.
                        stickers.remove(position);
                        StickerViewHolder.this.getStickerListAdapter().removeItem(position);
                    }
                }
            });

            selectionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onSelectionClicked(StickerViewHolder.this.getAdapterPosition());

                    }
                }
            });
        }

        /**
         * Taps on the row body do nothing.
         */
        @Override
        public void onItemClicked(View itemView) {

        }

        @Override
        public boolean onItemLongClicked(View itemView) {
            // Returning true marks the long click as handled.
            return true;
        }

        /**
         * Gives the delete handler access to the enclosing adapter's removeItem.
         */
        final StickerListAdapter getStickerListAdapter() {
            return StickerListAdapter.this;
        }
    }

    public void renderTextSticker(String text, TextPaint textPaint, int width, int height, ImageView imageView, int position) {
        // StickerUtils.fitTextSize gets the bounds 10 and 1000, the text and a width×height box, and its result becomes
        // the text size.
        float textSize = StickerUtils.fitTextSize(10, 1000, text, new RectF(0, 0, width, height), textPaint);
        textPaint.setTextSize(textSize);
        // Wraps at width with centred lines, 1.0 line spacing, no extra spacing and font padding
        // included; lines that overflow height fall outside the bitmap and are cut off.
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        // Starts fully transparent, so only the glyphs show in the thumbnail.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        staticLayout.draw(canvas);
        imageView.setImageBitmap(bitmap);
        // Tags the view with the row's Pair, as the drawable branch does.
        imageView.setTag(mItemList.get(position));
    }
    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface OnStickerActionListener {
        void onDeleteClicked(int pos);
        void onSelectionClicked(int pos);
    }

    /**
     * Replaces any earlier listener; passing null turns delete and selection taps off again.
     */
    public void setActionListener(OnStickerActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
