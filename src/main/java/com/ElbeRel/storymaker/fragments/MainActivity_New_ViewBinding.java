/*
 * Binds the recyclerView field of a MainActivity_New to the rv_ratio view under a given root and
 * nulls it again on unbind, which throws if called a second time.
 */
package com.ElbeRel.storymaker.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class MainActivity_New_ViewBinding implements Unbinder {
    private MainActivity_New target;

    public MainActivity_New_ViewBinding(MainActivity_New target, View source) {
        this.target = target;
        // Throws rather than leaving the field null when the layout lacks this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_ratio, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainActivity_New target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
