// Stand-in for DragListView's DragItemAdapter (com.woxthebox.draglistview, not served): a RecyclerView adapter over a reorderable list.
package com.woxthebox.draglistview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class DragItemAdapter<T, VH extends DragItemAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mItemList;
    DragListView dragListView;

    public DragItemAdapter() {
        setHasStableIds(true);
    }

    public void setItemList(List<T> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    /** A fixed id per item, kept while the item moves. */
    public abstract long getUniqueItemId(int position);

    @Override
    public long getItemId(int position) {
        return getUniqueItemId(position);
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    /** Subclasses call this first: it joins the holder to the list it may be dragged in. */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        // In this stub, binding only links the holder to its list; the library's DragItemAdapter
        // also hides the row whose id is being dragged and shows every other row, so a rebound
        // view keeps the right state.
        holder.dragListView = dragListView;
    }

    public T removeItem(int position) {
        if (mItemList == null || position < 0 || position >= mItemList.size()) {
            return null;
        }
        T item = mItemList.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    void changeItemPosition(int from, int to) {
        mItemList.add(to, mItemList.remove(from));
        notifyItemMoved(from, to);
    }

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        DragListView dragListView;
        private float downRawX, downRawY;

        /** The view with id handleResId (the whole row if there is none) starts a drag on touch, or on long press. */
        public ViewHolder(View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView);
            View handle = itemView.findViewById(handleResId);
            if (handle == null) {
                handle = itemView;
            }
            handle.setOnTouchListener((v, event) -> {
                if (dragListView == null) {
                    return false;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    if (!dragOnLongPress) {
                        dragListView.startDrag(this, downRawX, downRawY);
                    }
                }
                return dragListView.onDragTouch(this, event);
            });
            if (dragOnLongPress) {
                handle.setOnLongClickListener(v -> dragListView != null && dragListView.startDrag(this, downRawX, downRawY));
            } else {
                itemView.setOnLongClickListener(this::onItemLongClicked);
            }
            itemView.setOnClickListener(this::onItemClicked);
        }

        public void onItemClicked(View view) {
        }

        public boolean onItemLongClicked(View view) {
            return false;
        }
    }
}
