/*
 * Shows the stickers of a StickerView as a drag-to-reorder layer list, with one toggle that locks
 * or unlocks every sticker at once. Callers must pass the canvas through setStickerViews before
 * reloadStickers or any click handler runs, because those read stickerView and the views found in
 * onCreateView. reloadStickers(true) rebuilds items, works out lockState and its icon, then
 * refreshList builds a fresh StickerListAdapter over items. Dragging a row reorders the adapter's
 * static sticker list and applies the same move on the canvas. Tapping the toggle flips lockState,
 * applies it through lockStickers and rebuilds the list.
 */
package com.ElbeRel.storymaker.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.adapters.StickerListAdapter;
import com.woxthebox.draglistview.DragListView;
import com.woxthebox.draglistview.DragItem;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends Fragment {
    private DragListView dragListView;
    /**
     * Holds "Lock_All", "UnLock_All" or "Lock_Mixed"; it drives which way the select-all toggle
     * flips next.
     */
    String lockState;
    StickerListAdapter adapter;
    View divider;
    /**
     * Pairs each sticker's index with the canvas child view at that index, added from the highest
     * index down so the topmost sticker is the first row.
     */
    private ArrayList<androidx.core.util.Pair<Long, View>> items = new ArrayList<>();
    ImageView selectAllImage;
    RelativeLayout selectAllLayout;
    private StickerView stickerView;
    RelativeLayout textLayout;
    private FrameLayout panelLayout;
    private StickerListAdapter.OnStickerActionListener itemListener;

    /**
     * Supplies the floating view shown while a row is dragged, built from the same row layout the
     * list uses.
     */
    private static class CustomDragItem extends DragItem {
        CustomDragItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        // Shows a snapshot of the touched row as the drag item's image.
        @Override
        public void onBindDragView(View clickedView, View dragView) {
            Bitmap cloneBitmap = Bitmap.createBitmap(clickedView.getWidth(), clickedView.getHeight(), Bitmap.Config.ARGB_8888);
            clickedView.draw(new Canvas(cloneBitmap));
            ((ImageView) dragView.findViewById(R.id.backimg)).setImageBitmap(cloneBitmap);
        }
    }

    public ListFragment() {
        this.lockState = "Lock_Mixed";
    }

    /**
     * Only "Lock_All" locks; any other state, "Lock_Mixed" included, unlocks. Null entries and
     * stickers that are neither DrawableSticker nor TextSticker are left as they are.
     */
    private void lockStickers(String state) {
        List<Sticker> stickerList = stickerView.getStickerListWithoutShape();
        for (int size = stickerList.size() - 1; size >= 0; size--) {
            Sticker sticky = stickerList.get(size);

                if (state.equals("Lock_All")) {
                    if (sticky != null && (sticky instanceof DrawableSticker)) {
                        ((DrawableSticker) sticky).setLocked(true);
                    }
                    if (sticky != null && (sticky instanceof TextSticker)) {
                        ((TextSticker) sticky).setLocked(true);
                    }

            } else {
                if (sticky != null && (sticky instanceof DrawableSticker)) {
                    ((DrawableSticker) sticky).setLocked(false);
                }
                if (sticky != null && (sticky instanceof TextSticker)) {
                    ((TextSticker) sticky).setLocked(false);
                }
            }
        }
        // The adapter is rebuilt from the unchanged items list so every row picks up the new lock
        // state.
        refreshList();
    }

    /**
     * Each call replaces the layout manager, the adapter and the drag item, so the action listener
     * must be set again on the new adapter.
     */
    private void refreshList() {

        if (items.size()==0){
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        this.dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new StickerListAdapter(getActivity(), this.stickerView, this.items, R.layout.list_item, R.id.touch_rel, false);
        this.adapter.setActionListener(this.itemListener);
        this.dragListView.setAdapter(this.adapter, true);
        this.dragListView.setCanDragHorizontally(false);
        this.dragListView.setCustomDragItem(new CustomDragItem(getContext(), R.layout.list_item));
    }

    /**
     * With false, only the lock state, the icon and the empty or non-empty layouts are updated;
     * items and the adapter stay as they were.
     */
    public void reloadStickers(boolean isRefreshList) {
        if (isRefreshList) {
            this.items.clear();
        }
        if (stickerView.getStickerListWithoutShape().size() != 0) {
            if (isRefreshList) {
                this.textLayout.setVisibility(View.GONE);
                this.selectAllLayout.setVisibility(View.VISIBLE);
            }
            // Slots for stickers of neither known type stay false, so those stickers count as
            // unlocked.
            boolean[] lockViewsFlag = new boolean[stickerView.getStickerListWithoutShape().size()];

            int lockCount = 0;
            int unlockCount = 0;
            List<Sticker> stickers = stickerView.getStickerListWithoutShape();
            for (int i = stickers.size() - 1; i >= 0; i--) {
                View view = stickerView.getChildAt(i);
                Sticker sticker = stickers.get(i);
                if (isRefreshList) {
                    // The sticker index becomes the row's id.
                    items.add(new androidx.core.util.Pair<Long, View>(Long.valueOf(i), view));
                }
                if (sticker instanceof DrawableSticker) {
                    lockViewsFlag[i] = ((DrawableSticker) sticker).isLocked();
                }
                if (sticker instanceof TextSticker) {
                    lockViewsFlag[i] = ((TextSticker) sticker).isLocked();
                }
                if (lockViewsFlag[i]) {
                    lockCount++;
                } else {
                    unlockCount++;
                }
            }
            // With three stickers: three locked gives "Lock_All" and the off_fp icon; none locked
            // gives "UnLock_All"; two locked and one unlocked gives "Lock_Mixed". The last two
            // both show on_fp.
            if (stickerView.getStickerListWithoutShape().size() == lockCount) {
                lockState = "Lock_All";
                selectAllImage.setImageResource(R.drawable.off_fp);
            } else {
                selectAllImage.setImageResource(R.drawable.on_fp);
                lockState = (stickerView.getStickerListWithoutShape().size() == unlockCount) ? "UnLock_All" : "Lock_Mixed";
            }
        } else {
            // With no stickers the placeholder text replaces the toggle, and items keeps whatever
            // it already held when the flag is false.
            this.textLayout.setVisibility(View.VISIBLE);
            this.selectAllLayout.setVisibility(View.INVISIBLE);
        }
        if (isRefreshList) {
            refreshList();
        }
    }

    /**
     * Stores the canvas whose stickers are listed and the panel that a tap on the frame slides
     * away.
     */
    public void setStickerViews(StickerView stickerView, FrameLayout panelLayout, ImageView closeLayerList) {
        this.stickerView = stickerView;
        this.panelLayout = panelLayout;
    }

    /**
     * Kept in a field because refreshList hands it to every new adapter it builds.
     */
    public void setItemListener(StickerListAdapter.OnStickerActionListener layerItemListener) {
        this.itemListener = layerItemListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_layout, container, false);
        LinearLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        divider = view.findViewById(R.id.view);
        dragListView = view.findViewById(R.id.drag_list_view);
        dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        // Only a finished drag changes anything; a drag that ends where it started leaves both
        // lists untouched.
        dragListView.setDragListListener(new DragListView.DragListListener() {
            public void onItemDragStarted(int i) {
                Log.i("ListFragment", " onItemDragStarted " + i);
            }

            public void onItemDragEnded(int fromPosition, int toPosition) {
                Log.i("ListFragment", " fromPosition " + fromPosition + " , toPosition " + toPosition);
                if (fromPosition != toPosition) {
                    // The row moves in the adapter's list first, so the next adapter built over it
                    // shows the same order.
                    Sticker item = StickerListAdapter.stickers.get(fromPosition);
                    StickerListAdapter.stickers.remove(fromPosition);
                    StickerListAdapter.stickers.add(toPosition, item);
                    // Rows run top sticker first, so positions are mirrored into canvas indices.
                    // With five stickers, moving row 0 to row 2 calls moveSticker(4, 2).
                    stickerView.moveSticker(StickerListAdapter.stickers.size() - 1 - fromPosition, StickerListAdapter.stickers.size() - 1 - toPosition);
                    // Both calls make the canvas lay out and redraw with the new stacking order.
                    stickerView.requestLayout();
                    stickerView.postInvalidate();
                }
            }
        });

        textLayout = view.findViewById(R.id.lay_text);
        selectAllImage = view.findViewById(R.id.img_selectAll);
        selectAllLayout = view.findViewById(R.id.lay_selectAll);
        ((RelativeLayout) view.findViewById(R.id.lay_frame)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The panel slides left by its right edge, which takes it fully off screen.
                    if (panelLayout.getVisibility() == View.VISIBLE) {
                        panelLayout.animate().translationX(-panelLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                        // The panel is hidden only after the 200 ms slide finishes, so the
                        // animation stays visible.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                panelLayout.setVisibility(View.GONE);
                            }
                        }, 200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.selectAllImage.setOnClickListener(new View.OnClickListener() {

            // An empty canvas leaves the state and the icon unchanged.
            public void onClick(View v) {
                if (stickerView.getStickerListWithoutShape().size() != 0) {
                    // Only an all-locked canvas toggles to unlocking; from "UnLock_All" or
                    // "Lock_Mixed" a tap locks everything.
                    if (lockState.equals("Lock_All")) {
                        lockState = "UnLock_All";
                        selectAllImage.setImageResource(R.drawable.on_fp);
                    } else {
                        lockState = "Lock_All";
                        selectAllImage.setImageResource(R.drawable.off_fp);
                    }
                    lockStickers(lockState);
                }
            }
        });
        return view;
    }
}
