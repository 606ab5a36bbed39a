/*
 * Abstract base for option lists: subclasses supply row creation, binding and the item count,
 * while this class holds the selected row index and forwards taps to a ColorPickListener. A tap on
 * a row's main view stores the view's tag as the selection, passes the same tag to the listener
 * and rebinds every row.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.listeners.ColorPickListener;
import com.ElbeRel.storymaker.widgets.AnimFrameLayout;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;

public abstract class CollageOptionItemAdapter extends RecyclerView.Adapter<CollageOptionItemAdapter.ViewHolder> {


    /**
     * Starts at 0; written only by the holder's onClick.
     */
    private int selectedPosition;
    private ColorPickListener listener;

    protected CollageOptionItemAdapter(ColorPickListener listener) {
        this.listener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.animLayout)
        AnimFrameLayout animFrameLayout;

        @BindView(R.id.record_layout)
        CustomFrameLayout recordLayout;
        /**
         * Lets the holder reach the adapter's private selection and listener.
         */
        CollageOptionItemAdapter adapter;
        @BindView(R.id.main)
        ViewGroup main;
        @BindView(R.id.mainCover)
        ViewGroup mainCover;

        protected ViewHolder(View itemView) {
            super(itemView);
            this.adapter = CollageOptionItemAdapter.this;
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        protected void onClick(View view) {
            // The tag must be an Integer row index, for example 3; a null tag throws
            // NullPointerException on unboxing and any other type throws ClassCastException.
            this.adapter.selectedPosition = (int) view.getTag();
            this.adapter.listener.onColorPicked(view.getTag());
            // All rows rebind after the selection changes.
            this.adapter.notifyDataSetChanged();
        }
    }

}
