/*
 * Binds BaseActivity's views from the source view and wires the back and done icons to its
 * onClick. ButterKnife.bind(this) in BaseActivity.onCreate reaches this class, or its subclass for
 * a SubActivity, through the activity's class name. Each field needs a view with a matching id and
 * type, or the lookup throws.
 */
package com.ElbeRel.storymaker.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private View doneClickView;
    private View backClickView;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        target.present_action_bar = Utils.findRequiredViewAsType(source, R.id.present_action_bar, "field 'present_action_bar'", ConstraintLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // iv_done is both a field and a click source, so it is found once, then cast, and kept in
        // doneClickView for unbind.
        View iv_done = Utils.findRequiredView(source, R.id.iv_done, "field 'iv_done' and method 'onClick'");
        target.iv_done = Utils.castView(iv_done, R.id.iv_done, "field 'iv_done'", ImageView.class);
        doneClickView = iv_done;
        // DebouncingOnClickListener drops a click that follows another too quickly; both icons
        // call onClick, which routes by id in handleClick.
        iv_done.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.stop_all_actions = Utils.findRequiredViewAsType(source, R.id.stop_all_actions, "field 'stop_all_actions'", RelativeLayout.class);
        target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", ViewGroup.class);
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backClickView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind only detaches the two click listeners; the view fields on the activity stay set.
        doneClickView.setOnClickListener(null);
        doneClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
