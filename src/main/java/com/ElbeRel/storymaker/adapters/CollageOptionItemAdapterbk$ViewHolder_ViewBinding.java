/*
 * Binds the image and frame views of a CollageOptionItemAdapterbk holder and routes taps on the
 * frame to the holder's onClick; ButterKnife.bind finds this class by the holder's class name plus
 * _ViewBinding.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class CollageOptionItemAdapterbk$ViewHolder_ViewBinding implements Unbinder {
    private View frameView;

    public CollageOptionItemAdapterbk$ViewHolder_ViewBinding(final CollageOptionItemAdapterbk.ViewHolder target, View source) {
        View view;
        // Each lookup throws IllegalStateException if the view is missing or of another type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
        target.frame = Utils.castView(view, R.id.frame, "field 'frame'", RelativeLayout.class);
        frameView = view;
        // The debouncing listener lets a fast double tap reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // frameView is null after the first call, so unbind must run at most once.
        frameView.setOnClickListener(null);
        frameView = null;
    }
}
