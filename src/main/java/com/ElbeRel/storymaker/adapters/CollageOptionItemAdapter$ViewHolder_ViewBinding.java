/*
 * Connects a collage option holder to its row views and routes taps on the main view to the
 * holder's onClick. ButterKnife.bind finds this class by the holder's class name plus
 * _ViewBinding; the constructor looks up each required view, throwing if one is missing or of the
 * wrong type, and unbind detaches the click listener.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.widgets.AnimFrameLayout;
import com.ElbeRel.storymaker.widgets.CustomFrameLayout;

public class CollageOptionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private View mainView;

    public CollageOptionItemAdapter$ViewHolder_ViewBinding(final CollageOptionItemAdapter.ViewHolder target, View source) {
        View view;
        target.animFrameLayout = Utils.findRequiredViewAsType(source, R.id.animLayout, "field 'animFrameLayout'", AnimFrameLayout.class);
        target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'recordLayout'", CustomFrameLayout.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'onClick'");
        target.main = Utils.castView(view, R.id.main, "field 'main'", ViewGroup.class);
        mainView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before it
        // re-enables itself, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mainCover = Utils.findRequiredViewAsType(source, R.id.mainCover, "field 'mainCover'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // mainView is null after the first call, so unbind must run at most once.
        mainView.setOnClickListener(null);
        mainView = null;
    }
}
