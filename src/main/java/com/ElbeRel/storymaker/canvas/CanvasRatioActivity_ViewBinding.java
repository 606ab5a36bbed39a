/*
 * Binds the activity's recyclerView field to the R.id.recyclerView view, and Utils fails if that
 * view is missing or isn't a RecyclerView.
 */
package com.ElbeRel.storymaker.canvas;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class CanvasRatioActivity_ViewBinding implements Unbinder {
    public CanvasRatioActivity_ViewBinding(CanvasRatioActivity canvasRatioActivity, View view) {
        canvasRatioActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nothing is released; the activity keeps its view reference.
    }
}
