/*
 * Feeds a RecyclerView with one row per music track, showing its thumbnail through Glide and its
 * name in an auto-fitting text view. A single selectedPosition is shared by every row, and -1
 * means nothing is selected. A tap on a row, setSelectedPosition and setAudios all change it and
 * then redraw the whole list, so the old highlight is cleared in the same pass that draws the new
 * one. The row at position 0 also shows an extra icon.
 */
package com.ElbeRel.storymaker.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.models.MusicTrack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    public List<MusicTrack> audios;
    private RequestOptions requestOptions;
    private Context context;
    /**
     * Index of the highlighted row; -1, the start value, means no row is highlighted.
     */
    public int selectedPosition = -1;

    class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewGroup action;
        ViewGroup frame;
        ImageView icon;
        ImageView image;
        AutofitTextView textView;

        public AudioViewHolder(View view) {
            super(view);
            this.frame = view.findViewById(R.id.frame);
            this.image = view.findViewById(R.id.image);
            this.icon = view.findViewById(R.id.icon);
            this.textView = view.findViewById(R.id.textview);
            this.action = view.findViewById(R.id.action);
            ImageView imgProVersion = view.findViewById(R.id.img_proversion);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The frame's tag holds the position written in onBindViewHolder, so a recycled holder
            // reports the row it shows now, not the one it was created for.
            AudioAdapter.this.selectedPosition = (Integer) this.frame.getTag();
            // A full refresh is used because the previously highlighted row is not known here;
            // rebinding every row clears its old background.
            AudioAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * context must be an AppCompatActivity or the cast throws. thumbnailSize is the square size thumbnails are
     * decoded at; 0 takes half the screen width.
     */
    public AudioAdapter(Context context, List<MusicTrack> audios, int thumbnailSize) {
        this.context = context;
        this.audios = audios;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (thumbnailSize == 0) {
            thumbnailSize = displayMetrics.widthPixels / 2;
        }
        this.requestOptions = new RequestOptions().override(thumbnailSize, thumbnailSize)
                .placeholder(R.color.transparent);
    }

    public void setAudios(List<MusicTrack> audios) {
        this.audios = audios;
        // With exactly one track, that track is selected automatically; with any other count the
        // previous selection is kept as it is.
        if (audios.size() == 1) {
            this.selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AudioViewHolder audioViewHolder, int position) {
        // Written on every bind so the click handler always reads this holder's current position.
        audioViewHolder.frame.setTag(position);
        Glide.with(this.context)
                .load(this.audios.get(position).iconRes)
                .apply(this.requestOptions)
                .into(audioViewHolder.image);
        // Only the first row shows the icon; every other row sets it INVISIBLE so a recycled
        // holder does not keep it.
        if (position == 0) {
            audioViewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            audioViewHolder.icon.setVisibility(View.INVISIBLE);
        }
        audioViewHolder.textView.setText(this.audios.get(position).name);
        // Lets the text view shrink long track names to fit its bounds.
        audioViewHolder.textView.setSizeToFit();
        if (this.selectedPosition != -1 && this.selectedPosition == position) {
            audioViewHolder.action.setBackgroundColor(this.context.getResources().getColor(R.color.black_translucent));
        } else {
            // Colour 0 is fully transparent, which removes a highlight left over on a recycled
            // row.
            audioViewHolder.action.setBackgroundColor(0);
        }
        audioViewHolder.textView.setTextColor(this.context.getResources().getColor(R.color.white));
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_list, parent, false));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.audios.size();
    }
}
