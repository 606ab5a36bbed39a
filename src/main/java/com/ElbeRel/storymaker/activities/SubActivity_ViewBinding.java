/*
 * Binds SubActivity's views: the base class binds the shared action-bar and layout views and the
 * click handlers, then adContainerView is added.
 */
package com.ElbeRel.storymaker.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class SubActivity_ViewBinding extends BaseActivity_ViewBinding {

    public SubActivity_ViewBinding(SubActivity target, View source) {
        super(target, source);
        target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
    }
}
