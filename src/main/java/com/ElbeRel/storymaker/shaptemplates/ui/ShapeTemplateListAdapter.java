/*
 * Shows one grid cell per TemplateCategory, each displaying the thumbnail of that category's
 * template. Each cell is sized from half the screen width, its image is found as a drawable whose
 * name is the template's image name, and Glide loads it with disk caching off. Taps and long
 * presses on a cell are forwarded to the listener set by setListener, with the row position and
 * the template's index and ratio; with no listener set, they do nothing.
 */
package com.ElbeRel.storymaker.shaptemplates.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.templates.model.StoryTemplate;
import com.ElbeRel.storymaker.templates.model.TemplateCategory;
import com.ElbeRel.storymaker.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ShapeTemplateListAdapter extends RecyclerView.Adapter<ShapeTemplateListAdapter.ViewHolder> {

    Activity activity;
    ArrayList<TemplateCategory> categories;
    private TemplateListener listener;

    public ShapeTemplateListAdapter(Activity activity, ArrayList<TemplateCategory> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_cat_adapter, parent, false);
        final ViewHolder vh = new ViewHolder(itemView);
        // The view type equals the position, so this id is the row position.
        itemView.setId(viewType);
        // Keeps the row itself from taking focus.
        itemView.setFocusable(false);
        itemView.setFocusableInTouchMode(false);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final StoryTemplate template = categories.get(position).getTemplate();
        // A screen 1080 pixels wide gives a cell 540 wide and 540 minus dialog_header_height tall.
        int thumbWidth = new ViewUtils()
                .getScreenWidth(activity) / 2;
        int dialogHeaderHeight = (int) activity.getResources().getDimension(R.dimen.dialog_header_height);
        holder.container.getLayoutParams().width = thumbWidth;
        holder.container.getLayoutParams().height = thumbWidth - dialogHeaderHeight;
        String fileName = template.getImageName();
        // getIdentifier returns 0 when no drawable has that name in this package.
        int resourceId = activity.getResources().getIdentifier(fileName, "drawable", activity.getPackageName());
        Glide.with(activity).load(resourceId).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).placeholder(R.drawable
                .ic_loaderror).into(holder.thumbnail);

        // The pro badge is hidden on every row.
        holder.ivPro.setVisibility(View.GONE);

        holder.root.setTag(position);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // events.
                if (listener != null) {
                    listener.onTemplateSelected(position, template.getIndex(), template.getRatio());
                }
            }
        });
        holder.root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTemplateLongPressed(position, template.getIndex(), template.getRatio());
                }
                // Consumed, so the release does not also deliver a click that opens a second editor.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder made for one
        // position at another.
        return position;
    }

    public void setListener(TemplateListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        LinearLayout container;

        @BindView(R.id.ivPro)
        View ivPro;
        View root;

        /**
         * ButterKnife.bind fills ivPro; thumbnail and container are looked up directly and must
         * exist in template_cat_adapter, since onBindViewHolder uses both without a null check.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            root = itemView;
            thumbnail = itemView.findViewById(R.id.iv_sticker);
            ImageView icon = itemView.findViewById(R.id.icon);
            container = itemView.findViewById(R.id.ll_sticker);
        }
    }
}
