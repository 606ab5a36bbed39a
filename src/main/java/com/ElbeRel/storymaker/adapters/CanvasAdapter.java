/*
 * Lists canvas ratio options, each drawn from a drawable looked up by name at bind time, with a
 * line shown under the selected one. The selection starts at 0, so the first item is marked before
 * any tap. A tap moves the selection and redraws only the two affected rows. It then passes the
 * tapped position and that item's value to a StickerClickListener.
 */
package com.ElbeRel.storymaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.StickerGallery.StickerClickListener;
import com.ElbeRel.storymaker.canvas.CanvasRatio;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CanvasAdapter extends RecyclerView.Adapter<CanvasAdapter.CanvasViewHolder> {
    private Context context;
    /**
     * Starts at the first item, not at "none".
     */
    private int selectedPosition = 0;
    public ArrayList<CanvasRatio> items;
    private StickerClickListener listener;

    protected class CanvasViewHolder extends RecyclerView.ViewHolder {
        View rippleView;
        ImageView image;
        ImageView line;

        public CanvasViewHolder(View view) {
            super(view);
            this.rippleView = view.findViewById(R.id.rippleView);
            this.image = view.findViewById(R.id.ivImage);
            this.line = view.findViewById(R.id.ivImage_line);
            ImageView img_proversion = view.findViewById(R.id.img_proversion);
        }
    }

    public CanvasAdapter(Context context, ArrayList<CanvasRatio> items, StickerClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(CanvasViewHolder canvasViewHolder, int position) {
        String drawableName = this.items.get(position).drawableName;
        // getIdentifier returns 0 when the app package has no drawable with that name.
        int identifier = this.context.getResources().getIdentifier(drawableName, "drawable", this.context.getPackageName());


        Glide.with(this.context)
                .load(identifier)
                .dontAnimate().into(canvasViewHolder.image);
        // GONE rather than INVISIBLE, so the line takes no layout space in unselected rows.
        if (this.selectedPosition == position) {
            canvasViewHolder.line.setVisibility(View.VISIBLE);
        } else {
            canvasViewHolder.line.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind and captures this bind's position, so a
        // recycled holder never keeps the position of an earlier row.
        canvasViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old position is read before it is overwritten, so both the previous and the
                // new row are redrawn. The listener then gets the tapped position and that
                // item's value.
                int previousPosition = CanvasAdapter.this.selectedPosition;
                CanvasAdapter.this.selectedPosition = position;
                CanvasAdapter.this.notifyItemChanged(previousPosition);
                CanvasAdapter.this.notifyItemChanged(CanvasAdapter.this.selectedPosition);
                CanvasAdapter.this.listener.onStickerClick(position, CanvasAdapter.this.items.get(position).value);
            }
        });
    }

    @Override
    public CanvasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CanvasViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_canvas_main, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
