/*
 * Shows category rows with the name and, in brackets, the type. When a row's ripple view is
 * tapped, both strings go to a CategoryClickListener. setCategories replaces the list and redraws
 * every row.
 */
package com.ElbeRel.storymaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.utils.CategoryItem;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public ArrayList<CategoryItem> categories;
    private CategoryClickListener listener;

    protected class CategoryViewHolder extends RecyclerView.ViewHolder {
        View rippleView;
        TextView name;
        TextView type;

        public CategoryViewHolder(View view) {
            super(view);
            this.rippleView = view.findViewById(R.id.rippleView);
            this.name = view.findViewById(R.id.tv_categoryName);
            this.type = view.findViewById(R.id.tv_categoryType);
        }
    }

    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories, CategoryClickListener listener) {
        this.listener = listener;
        this.categories = categories;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also renews the positions captured by
     * the click listeners.
     */
    public void setCategories(ArrayList<CategoryItem> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int position) {
        categoryViewHolder.name.setText(this.categories.get(position).getName());
        // A type of "Photo" is shown as "(Photo)".
        categoryViewHolder.type.setText("(" + this.categories.get(position).getType() + ")");
        // The listener is rebound with this bind's position, while name and type are read from the
        // current list at tap time.
        categoryViewHolder.rippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryAdapter.this.listener.onCategoryClick(CategoryAdapter.this.categories.get(position).getName(), CategoryAdapter.this.categories.get(position).getType());
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_category_row, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
