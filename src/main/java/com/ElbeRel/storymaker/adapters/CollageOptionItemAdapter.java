package com.ElbeRel.storymaker.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ElbeRel.storymaker.listeners.ColorPickListener;
import com.ElbeRel.storymaker.widgets.AnimFrameLayout;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;

/**
 * The holder reports the clicked option's tag to a ColorPickListener and marks that option
 * selected.
 */
public class CollageOptionItemAdapter extends RecyclerView.Adapter<CollageOptionItemAdapter.ViewHolder> {


    private int selectedPosition;
    private ColorPickListener listener;


    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        AnimFrameLayout animFrameLayout;

        @BindView
        CustomFrameLayout recordLayout;
        CollageOptionItemAdapter adapter;
        @BindView
        ViewGroup main;
        @BindView
        ViewGroup mainCover;

        protected ViewHolder() {
            super(null);
        }

        @OnClick
        protected void onClick(View view) {
            // The tag must be an Integer or the cast throws. notifyDataSetChanged then rebinds
            // every row so the highlight can move.
            this.adapter.selectedPosition = (int) view.getTag();
            this.adapter.listener.onColorPicked(view.getTag());
            this.adapter.notifyDataSetChanged();
        }
    }

}
