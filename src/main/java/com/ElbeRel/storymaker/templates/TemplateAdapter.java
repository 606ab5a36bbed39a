/*
 * Vertical list of category rows, each holding its own horizontal ThumbAdapter built in
 * onBindViewHolder. One TemplateClickListener, set after construction, receives both a row's
 * view-all tap and any thumbnail tap; taps before it is set do nothing. The subscription state is
 * read at each row bind, so a change shows only when a row is bound again.
 */
package com.ElbeRel.storymaker.templates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.model.StoryItem;
import com.ElbeRel.storymaker.utils.BitmapUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One row per DB template category: its title, "view all" and a horizontal strip of its
 * templates' thumbnails. Positions 1 and above 7 of a strip carry a lock for non-subscribers.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.RowHolder> {
    private Context context;
    /**
     * Read in place; the list is not copied.
     */
    private ArrayList<TemplateCategory> categories;
    private TemplateClickListener listener;

    public TemplateAdapter(Context context, ArrayList<TemplateCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setOnTemplateClickListener(TemplateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_template_list, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Final so that the click listener below captures this row's category rather than the
        // position.
        final TemplateCategory category = categories.get(position);
        holder.title.setText(category.getTitle());
        holder.viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewAllClick(category.getKey(), category.getStories());
                }
            }
        });
        // A new strip adapter on every bind, so a recycled row always shows the category now at
        // its position.
        holder.templates.setAdapter(new ThumbAdapter(category.getStories(), BitmapUtils.isSubscribed(context)));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        TextView title;
        View viewAll;
        RecyclerView templates;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_template_category);
            viewAll = view.findViewById(R.id.txt_template_view_all);
            templates = view.findViewById(R.id.rv_template_thumbs);
            // The layout manager is set once per holder; later binds only swap the adapter.
            templates.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /**
     * Not static, so the thumbnails can use the outer context and listener.
     */
    private class ThumbAdapter extends RecyclerView.Adapter<ThumbHolder> {
        private ArrayList<StoryItem> stories;
        private boolean subscribed;

        ThumbAdapter(ArrayList<StoryItem> stories, boolean subscribed) {
            this.stories = stories;
            this.subscribed = subscribed;
        }

        @Override
        public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThumbHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_template_thumb, parent, false));
        }

        @Override
        public void onBindViewHolder(ThumbHolder holder, final int position) {
            final StoryItem story = stories.get(position);
            // The thumbnail is the drawable named by the template's label, '-' read as '_'.
            int resId = context.getResources().getIdentifier(story.getLabel().replace("-", "_"), "drawable", context.getPackageName());
            Glide.with(context).load(resId).into(holder.thumb);
            // Positions 0 and 2 to 7 stay open, while 1 and 8 onward show the lock unless
            // subscribed; for example, position 7 is open and position 8 is locked.
            holder.lock.setVisibility((position == 1 || position > 7) && !subscribed ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The tap is reported whether or not the lock is shown; acting on the lock
                        // is left to the listener.
                        listener.onTemplateClick(position, story);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        View lock;

        ThumbHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_template_thumb);
            lock = view.findViewById(R.id.iv_template_lock);
        }
    }
}
