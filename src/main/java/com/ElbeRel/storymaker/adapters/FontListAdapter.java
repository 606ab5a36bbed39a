/*
 * Lists the app's font asset paths as "Abc" previews, each drawn in its own typeface. The row at
 * selectedPosition is drawn in the accent color and the others in white. A tap passes the font
 * path to the ColorPickListener and moves the accent color straight between the old and new
 * TextViews instead of rebinding the list. Rows bound later take their color from
 * selectedPosition, so scrolling keeps the highlight on the chosen index.
 */
package com.ElbeRel.storymaker.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.listeners.ColorPickListener;
import com.ElbeRel.storymaker.models.FontPaths;

import java.util.ArrayList;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.ViewHolder> {

    /**
     * Refers to the same list object as FontPaths.paths, so the item count follows that list.
     */
    private ArrayList<String> fonts;
    private Context context;
    private ColorPickListener listener;
    /**
     * The TextView currently in the accent color, which onClick turns back to white when another
     * row is tapped.
     */
    private TextView selectedText;
    private int selectedPosition = 0;


    public FontListAdapter(Context context, ColorPickListener listener) {
        this.context = context;
        fonts = FontPaths.paths;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = fonts.get(position).substring(fonts.get(position).lastIndexOf("/") + 1, fonts.get(position).lastIndexOf("."));
        holder.txt.setText("Abc");
        // Each bind loads the typeface from the asset at this path; a path not found in assets
        // makes createFromAsset throw.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fonts.get(position));
        holder.txt.setTypeface(tf);

        if (selectedPosition == position) {
            holder.txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            // Remembers this row's TextView so the next tap can reset it without a rebind.
            selectedText = holder.txt;

        } else {
            holder.txt.setTextColor(ContextCompat.getColor(context, R.color.white));
        }


        // The plain tag holds the font path for the listener; the keyed tag holds the row index
        // for the selection.
        holder.cont.setTag(fonts.get(position));
        holder.cont.setTag(R.string.action_settings, position);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt)
        TextView txt;
        @BindView(R.id.cont)
        View cont;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        protected void onClick(View view) {
            listener.onColorPicked(view.getTag());

            // Null before any selected row has been bound, so the reset is skipped then.
            if (selectedText != null)
                selectedText.setTextColor(ContextCompat.getColor(context, R.color.white));
            // The keyed tag is always an int set in onBindViewHolder, so the cast holds for bound
            // rows.
            selectedPosition = (Integer) view.getTag(R.string.action_settings);
            // This holder's own TextView is the tapped row, so it takes the accent color directly.
            txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            selectedText = txt;

        }
    }
}
