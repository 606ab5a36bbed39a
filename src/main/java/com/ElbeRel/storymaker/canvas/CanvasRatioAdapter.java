/*
 * Shows each CanvasRatio as a row_canvas item: its label in parentheses as the heading and its
 * picture, looked up by drawable name and loaded through Glide. Tapping the picture passes the
 * row's position and value to the StickerClickListener. The ratios list is the caller's own list,
 * held by reference.
 */
package com.ElbeRel.storymaker.canvas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.StickerGallery.StickerClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CanvasRatioAdapter extends RecyclerView.Adapter<CanvasRatioAdapter.RatioViewHolder> {
   private Context context;
   private StickerClickListener listener;
   public ArrayList<CanvasRatio> ratios;

   public CanvasRatioAdapter(Context context, ArrayList<CanvasRatio> ratios, StickerClickListener listener) {
      this.context = context;
      this.listener = listener;
      this.ratios = ratios;
   }

   @Override
   public void onBindViewHolder(RatioViewHolder holder, int position) {
      // A label X shows as "(X)".
      holder.titleView.setText("(" + this.ratios.get(position).label + ")");
      // getIdentifier returns 0 when no drawable with that name exists in this package.
      int imageId = this.context.getResources().getIdentifier(this.ratios.get(position).drawableName, "drawable", this.context.getPackageName());
      Glide.with(this.context).load(imageId).into(holder.imageView);

      holder.imageView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // position is the index captured at bind time, not re-read when the click happens.
            CanvasRatioAdapter.this.listener.onStickerClick(position, CanvasRatioAdapter.this.ratios.get(position).value);
         }
      });
   }

   @Override
   public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_canvas, parent, false);
      return new RatioViewHolder(v);
   }

   @Override
   public int getItemCount() {
      // Row count follows the shared ratios list directly.
      return this.ratios.size();
   }

   protected class RatioViewHolder extends RecyclerView.ViewHolder {
      View rippleView;
      ImageView imageView;
      TextView titleView;

      public RatioViewHolder(View view) {
          super(view);
          this.rippleView = view.findViewById(R.id.rippleView);
          this.imageView = view.findViewById(R.id.ivImage);
          this.titleView = view.findViewById(R.id.txt_heading);
          ImageView img_proversion = (ImageView)view.findViewById(R.id.img_proversion);
      }
   }
}
