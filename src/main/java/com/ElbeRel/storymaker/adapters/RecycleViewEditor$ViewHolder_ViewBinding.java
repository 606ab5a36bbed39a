/*
 * Binds the holder's ivPro field to its view and fails if the layout lacks that id. unbind clears
 * the field and throws IllegalStateException on a second call.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class RecycleViewEditor$ViewHolder_ViewBinding implements Unbinder {
    private RecycleViewEditor.ViewHolder target;

    public RecycleViewEditor$ViewHolder_ViewBinding(RecycleViewEditor.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.ivPro = Utils.findRequiredView(view, R.id.ivPro, "field 'ivPro'");
    }

    public void unbind() {
        RecycleViewEditor.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target first makes a repeat call reach the exception.
            this.target = null;
            viewHolder.ivPro = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
