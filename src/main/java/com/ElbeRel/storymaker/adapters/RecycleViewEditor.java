/*
 * Shows one thumbnail per filter name, each loaded from the drawable with that name, and draws a
 * selection background behind the row at selectedPosition. Every row shares the one click listener
 * given to the constructor. Each row carries its position both as its tag and as its view id. The
 * adapter never changes selectedPosition itself, so the caller has to set it and refresh the rows
 * before a tap moves the highlight.
 */
package com.ElbeRel.storymaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.storymaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class RecycleViewEditor extends RecyclerView.Adapter<RecycleViewEditor.ViewHolder> {
    private View.OnClickListener clickListener;
    Context context;
    public String[] filterNames = new String[0];
    // Biến lưu vị trí được chọn
    public int selectedPosition = 0;

    public RecycleViewEditor(Context context, String[] filterNames, View.OnClickListener onClickListener) {
        this.context = context;
        this.filterNames = filterNames;
        this.clickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The name is resolved to a resource id on every bind; an unknown name gives 0.
        int identifier = this.context.getResources().getIdentifier(this.filterNames[position], "drawable", this.context.getPackageName());
        Glide.with(this.context)
                .load(identifier)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(viewHolder.image);


        if (this.selectedPosition == position) {
            viewHolder.selectionBackground.setBackgroundResource(R.drawable.selection_image);
        } else {
            // Resource 0 removes a selection background left on a recycled row.
            viewHolder.selectionBackground.setBackgroundResource(0);
        }

        // The shared listener receives the tapped view, whose tag is this row's position.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(this.clickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_view_filter_adpter, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // getItemViewType returns the position, so the view type here is the row position and the
        // id equals it as well.
        itemView.setId(viewType);
        itemView.setFocusable(false);
        itemView.setFocusableInTouchMode(false);
        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.filterNames.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPro)
        View ivPro;
        View itemView;
        ImageView image;
        RelativeLayout selectionBackground;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
            this.image = view.findViewById(R.id.iv_sticker);
            ImageView icon = view.findViewById(R.id.icon);
            RelativeLayout stickerLayout = view.findViewById(R.id.ll_sticker);
            this.selectionBackground = view.findViewById(R.id.iv_ok);
        }
    }
}
