/*
 * Binds a font row holder's text view and container and routes container taps to the holder's
 * onClick. ButterKnife.bind finds this class by the holder's class name plus _ViewBinding; a
 * missing or wrongly typed view throws IllegalStateException.
 */
package com.ElbeRel.storymaker.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class FontListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private View contView;

    public FontListAdapter$ViewHolder_ViewBinding(final FontListAdapter.ViewHolder target, View source) {
        View view;
        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cont, "field 'cont' and method 'onClick'");
        target.cont = view;
        contView = view;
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
        // A second unbind throws here because contView was cleared by the first.
        if (contView == null) throw new IllegalStateException("Bindings already cleared.");
        contView.setOnClickListener(null);
        contView = null;
    }
}
