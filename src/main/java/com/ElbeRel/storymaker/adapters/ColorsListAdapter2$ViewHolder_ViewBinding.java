/*
 * Wires a color row holder to its circle and rectangle swatch views and to its container, whose
 * taps go to the holder's onClick. ButterKnife.bind finds this class by the holder's class name
 * plus _ViewBinding and passes the holder and the row's root view; every lookup is required and
 * fails with IllegalStateException if the view is missing or of the wrong type.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class ColorsListAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private View contView;

    public ColorsListAdapter2$ViewHolder_ViewBinding(final ColorsListAdapter2.ViewHolder target, View source) {
        View view;
        target.circularVIew = Utils.findRequiredViewAsType(source, R.id.circularVIew, "field 'circularVIew'", ViewGroup.class);
        target.rectView = Utils.findRequiredViewAsType(source, R.id.rectView, "field 'rectView'", FrameLayout.class);
        target.viewColor = Utils.findRequiredView(source, R.id.viewColor, "field 'viewColor'");
        target.viewColorSelector = Utils.findRequiredView(source, R.id.viewColorSelector, "field 'viewColorSelector'");
        target.viewRectColor = Utils.findRequiredViewAsType(source, R.id.viewRectColor, "field 'viewRectColor'", CardView.class);
        target.viewRectSelector = Utils.findRequiredViewAsType(source, R.id.viewRectSelector, "field 'viewRectSelector'", CardView.class);
        // The container is both a bound field and the click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.cont, "field 'cont' and method 'onClick'");
        target.cont = view;
        contView = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind, which would otherwise hit the nulled contView.
        if (contView == null) throw new IllegalStateException("Bindings already cleared.");
        contView.setOnClickListener(null);
        contView = null;
    }
}
