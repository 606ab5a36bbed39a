// Stand-in for DragListView (com.woxthebox.draglistview, not served): a RecyclerView whose rows are reordered by dragging.
package com.woxthebox.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class DragListView extends FrameLayout {

    /** Told when a drag starts and where it ended (adapter positions). */
    public interface DragListListener {
        void onItemDragStarted(int position);

        void onItemDragEnded(int fromPosition, int toPosition);
    }

    private final RecyclerView recyclerView;
    private DragItemAdapter<?, ?> adapter;
    private DragItem dragItem;
    private DragListListener listener;
    private boolean canDragHorizontally = true;
    private DragItemAdapter.ViewHolder dragHolder;
    private int fromPosition, dragPosition;
    private float grabX, grabY;

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dragItem = new DragItem(context, 0);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Sets the adapter. */
    public void setAdapter(DragItemAdapter<?, ?> adapter, boolean hasFixedItemSize) {
        this.adapter = adapter;
        adapter.dragListView = this;
        recyclerView.setHasFixedSize(hasFixedItemSize);
        recyclerView.setAdapter(adapter);
    }

    public void setCanDragHorizontally(boolean canDragHorizontally) {
        this.canDragHorizontally = canDragHorizontally;
    }

    public void setCustomDragItem(DragItem dragItem) {
        this.dragItem = dragItem;
    }

    public void setDragListListener(DragListListener listener) {
        this.listener = listener;
    }

    private float[] local(float rawX, float rawY) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new float[]{rawX - location[0], rawY - location[1]};
    }

    boolean startDrag(DragItemAdapter.ViewHolder holder, float rawX, float rawY) {
        int position = holder.getAdapterPosition();
        if (dragHolder != null || adapter == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        View row = holder.itemView;
        View dragView = dragItem.view;
        dragItem.onBindDragView(row, dragView);
        if (dragView.getParent() != null) {
            ((FrameLayout) dragView.getParent()).removeView(dragView);
        }
        addView(dragView, new LayoutParams(row.getWidth(), row.getHeight()));
        float rowX = recyclerView.getLeft() + row.getLeft(), rowY = recyclerView.getTop() + row.getTop();
        float[] touch = local(rawX, rawY);
        grabX = touch[0] - rowX;
        grabY = touch[1] - rowY;
        dragView.setX(rowX);
        dragView.setY(rowY);
        row.setVisibility(INVISIBLE);
        recyclerView.requestDisallowInterceptTouchEvent(true);
        dragHolder = holder;
        fromPosition = dragPosition = position;
        if (listener != null) {
            listener.onItemDragStarted(position);
        }
        return true;
    }

    /** Follows the finger of a drag started on this holder; true while it does. */
    boolean onDragTouch(DragItemAdapter.ViewHolder holder, MotionEvent event) {
        if (holder != dragHolder) {
            return false;
        }
        View dragView = dragItem.view;
        float[] touch = local(event.getRawX(), event.getRawY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (canDragHorizontally) {
                    dragView.setX(touch[0] - grabX);
                }
                dragView.setY(touch[1] - grabY);
                // In this stub, rows are swapped only with the row under the finger and the list
                // never scrolls; the library's view scrolls by itself when the dragged row comes
                // near its edge.
                View under = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, touch[1] - recyclerView.getTop());
                int to = under == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(under);
                if (to != RecyclerView.NO_POSITION && to != dragPosition) {
                    adapter.changeItemPosition(dragPosition, to);
                    dragPosition = to;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeView(dragView);
                holder.itemView.setVisibility(VISIBLE);
                dragHolder = null;
                if (listener != null) {
                    listener.onItemDragEnded(fromPosition, dragPosition);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
