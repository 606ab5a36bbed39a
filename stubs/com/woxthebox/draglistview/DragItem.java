// Stand-in for DragListView's DragItem (com.woxthebox.draglistview, not served): the floating view that follows the finger in a drag.
package com.woxthebox.draglistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class DragItem {
    final View view;

    public DragItem(Context context, int layoutId) {
        view = layoutId != 0 ? View.inflate(context, layoutId, null) : new View(context);
    }

    /** Shows the dragged row on the drag view; by default a picture of the row as its background. */
    public void onBindDragView(View clickedView, View dragView) {
        Bitmap bitmap = Bitmap.createBitmap(clickedView.getWidth(), clickedView.getHeight(), Bitmap.Config.ARGB_8888);
        clickedView.draw(new Canvas(bitmap));
        dragView.setBackground(new BitmapDrawable(clickedView.getResources(), bitmap));
    }
}
