/*
 * Shows sticker names as images in a RecyclerView. Each name is turned into a drawable resource id
 * and loaded by Glide into a row_sticker2 row, and a tap on the image reports its position and
 * name to the StickerClickListener given at construction. The list is held by reference, so the
 * owner must call a notify method after changing it.
 */
package com.ElbeRel.storymaker.StickerGallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.utils.CustomSquareImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class StickerListAdapter2 extends RecyclerView.Adapter<StickerListAdapter2.ViewHolder> {

    private Context context;

    public ArrayList<String> stickers;

    private StickerClickListener clickListener;


    public StickerListAdapter2(Context context, ArrayList<String> stickerList, StickerClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.stickers = stickerList;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final String name = stickers.get(position);
        // getIdentifier returns 0 when no drawable has that name; a name such as "star" would
        // resolve to the id of R.drawable.star.
        final int drawableResourceId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());

        Glide.with(context)
                .load(drawableResourceId)
                .into(holder.image);

        // The listener is set on every bind and replaces the one left by the row's previous item;
        // it keeps the name and position captured in this call.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.onStickerClick(position,name);


            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_sticker2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        View rippleView;
        CustomSquareImageView image;
        @BindView(R.id.img_proversion)
        ImageView img_proversion;

        public ViewHolder(View itemView) {
            super(itemView);
            // bind fills img_proversion through StickerListAdapter2$ViewHolder_ViewBinding; the
            // other two views are looked up by id below.
            ButterKnife.bind(this, itemView);
            rippleView = itemView.findViewById(R.id.rippleView);
            image = itemView.findViewById(R.id.ivImage);
        }
    }
}
