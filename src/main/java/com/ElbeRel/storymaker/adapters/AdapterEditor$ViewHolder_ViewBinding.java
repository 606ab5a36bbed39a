/*
 * Wires the editor row holder's ivPro field to its view and clears it on unbind; ButterKnife.bind
 * finds this class by the holder's class name plus _ViewBinding and calls this constructor with
 * the holder and its root view.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class AdapterEditor$ViewHolder_ViewBinding implements Unbinder {
    private AdapterEditor.ViewHolder target;

    public AdapterEditor$ViewHolder_ViewBinding(AdapterEditor.ViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException, quoting the field description, when the
        // layout has no view with this id.
        target.ivPro = Utils.findRequiredView(source, R.id.ivPro, "field 'ivPro'");
    }

    @Override
    public void unbind() {
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivPro = null;
        target = null;
    }
}
