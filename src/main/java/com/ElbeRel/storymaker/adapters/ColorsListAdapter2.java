/*
 * Shows a row of color swatches from an int array and tracks which row is picked. The style given
 * at construction chooses circle or rectangle swatches, and onBindViewHolder tints each swatch and
 * adds a selection mark when the row equals selectedPosition. Each bind stores the color as the
 * container's plain tag and the row index under the R.string.action_settings key. A tap sends the
 * color to the ColorPickListener, makes that index the selection and rebinds all rows, and
 * setSelectedPosition lets the caller change or clear the selection in the same way.
 */
package com.ElbeRel.storymaker.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.listeners.ColorPickListener;

public class ColorsListAdapter2 extends RecyclerView.Adapter<ColorsListAdapter2.ViewHolder> {

    private Context context;
    /**
     * Color ints, one per row; the array length is the item count.
     */
    private int[] colors;
    /**
     * This holds a row index, not a color. -1 means nothing is highlighted.
     */
    private int selectedPosition = 0;
    /**
     * Fixed at construction, so every row goes through the same branch of onBindViewHolder.
     */
    private ColorStyle style;
    private ColorPickListener listener;


    /**
     * Pass -1 as selectedPosition to start with no row highlighted.
     */
    public ColorsListAdapter2(Context context, ColorStyle style, int[] colors, int selectedPosition, ColorPickListener listener) {
        this.context = context;
        this.colors = colors;
        this.style = style;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int color = colors[position];
        switch (style) {
            case CIRCLE_WITH_MARGIN:
                holder.circularVIew.setVisibility(View.VISIBLE);
                holder.rectView.setVisibility(View.GONE);
                // SRC mode replaces the background drawable's own color with the row's color.
                holder.viewColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
                // The else branch clears the stroke, so a recycled holder that showed a selected
                // row loses its mark.
                if (selectedPosition != -1 && selectedPosition == position)
                    holder.viewColorSelector.setBackgroundResource(R.drawable.color_cicle_stroke);
                else
                    holder.viewColorSelector.setBackgroundResource(0);
                break;
            case CIRCLE:
                // Zero padding lets the circle fill the cell, while CIRCLE_WITH_MARGIN keeps the
                // layout's own padding.
                holder.circularVIew.setPadding(0, 0, 0, 0);
                holder.circularVIew.setVisibility(View.VISIBLE);
                holder.rectView.setVisibility(View.GONE);
                holder.viewColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
                if (selectedPosition != -1 && selectedPosition == position) {
                    holder.viewColorSelector.setBackgroundResource(R.drawable.color_cicle_stroke);
                    holder.viewColorSelector.setBackgroundResource(R.drawable.color_cicle_stroke);
                } else {
                    holder.viewColorSelector.setBackgroundResource(0);
                    holder.viewColorSelector.setBackgroundResource(0);
                }
                break;
            // Both cards carry the row's color, so a selected row differs only by showing the selector
            // card in place of the color card.
            case RECT:
                holder.circularVIew.setVisibility(View.GONE);
                holder.rectView.setVisibility(View.VISIBLE);
                holder.rectView.setPadding(0, 0, 0, 0);
                holder.rectView.invalidate();
                Drawable mDrawable = context.getResources().getDrawable(R.drawable.color_rectangle);
                mDrawable.setColorFilter(color, PorterDuff.Mode.SRC);
                holder.viewRectColor.setCardBackgroundColor(color);
                holder.viewRectSelector.setCardBackgroundColor(color);
                // Resets to the unselected state first, because a recycled holder may still have
                // the swapped visibilities of a selected row.
                holder.viewRectSelector.setVisibility(View.INVISIBLE);
                holder.viewRectColor.setVisibility(View.VISIBLE);
                if (selectedPosition != -1 && selectedPosition == position) {
                    holder.viewRectColor.setVisibility(View.INVISIBLE);
                    holder.viewRectSelector.setVisibility(View.VISIBLE);
                }

                break;
            case RECT_WITH_MARGIN:
                holder.circularVIew.setVisibility(View.GONE);
                holder.rectView.setVisibility(View.VISIBLE);

                Drawable mDrawable2 = context.getResources().getDrawable(R.drawable.color_rectangle);
                mDrawable2.setColorFilter(color, PorterDuff.Mode.SRC);
                // In this style the tinted drawable becomes the card's background, whereas RECT
                // colors the cards directly.
                holder.viewRectColor.setBackgroundDrawable(mDrawable2);
                if (selectedPosition != -1 && selectedPosition == position) {

                    // The stroke drawable on the selector card marks the chosen row; the else
                    // branch removes it from recycled holders.
                    holder.viewRectSelector.setBackgroundResource(R.drawable.color_rectangle_stroke);
                } else
                    holder.viewRectSelector.setBackgroundResource(0);
                break;
        }
        // One view carries two tags: the plain tag holds the color for the listener and the keyed
        // tag holds the index for the selection. With colors {0xFFFF0000, 0xFF00FF00}, tapping row
        // 1 sends 0xFF00FF00 and sets selectedPosition to 1.
        holder.cont.setTag(colors[position]);
        holder.cont.setTag(R.string.action_settings, position);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color2, parent, false);
        return new ViewHolder(itemView);

    }

    /**
     * Passing -1 clears every highlight; the whole list is rebound either way.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public enum ColorStyle {
        CIRCLE_WITH_MARGIN
        , CIRCLE
        , RECT_WITH_MARGIN
        , RECT, SQUARE_WITH_MARGIN, SQUARE
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circularVIew)
        ViewGroup circularVIew;
        @BindView(R.id.rectView)
        FrameLayout rectView;
        @BindView(R.id.viewColor)
        View viewColor;
        @BindView(R.id.viewColorSelector)
        View viewColorSelector;
        @BindView(R.id.viewRectColor)
        CardView viewRectColor;
        @BindView(R.id.viewRectSelector)
        CardView viewRectSelector;

        @BindView(R.id.cont)
        View cont;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        protected void onClick(View view) {
            // The color goes out first; then the keyed index becomes the selection and all rows
            // rebind to move the mark.
            listener.onColorPicked(view.getTag());
            // onBindViewHolder always stores this keyed tag as an int, so the cast holds for any
            // bound row.
            selectedPosition = (Integer) view.getTag(R.string.action_settings);
            notifyDataSetChanged();
        }
    }
}
