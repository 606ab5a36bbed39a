/*
 * Assigns each of MyCreationActivity's eight view fields by finding its id under the given root
 * view and casting it to the field's type. ButterKnife's findRequiredViewAsType throws when a view
 * is missing or has the wrong type, and the quoted field name goes into that error message.
 */
package com.ElbeRel.storymaker.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class MyCreationActivity_ViewBinding implements Unbinder
{
    /**
     * The layout must contain every one of these ids; a missing one fails here, before any field
     * is used.
     */
    public MyCreationActivity_ViewBinding(MyCreationActivity myCreationActivity, View view) {
        myCreationActivity.lay_video = Utils.findRequiredViewAsType(view, R.id.lay_video, "field 'lay_video'", RelativeLayout.class);
        myCreationActivity.lay_image = Utils.findRequiredViewAsType(view, R.id.lay_image, "field 'lay_image'", RelativeLayout.class);
        myCreationActivity.txt_Video = Utils.findRequiredViewAsType(view, R.id.txt_Video, "field 'txt_Video'", TextView.class);
        myCreationActivity.txt_Image = Utils.findRequiredViewAsType(view, R.id.txt_Image, "field 'txt_Image'", TextView.class);
        myCreationActivity.recycler_view_video = Utils.findRequiredViewAsType(view, R.id.recycler_view_video, "field 'recycler_view_video'", RecyclerView.class);
        myCreationActivity.recycler_view_image = Utils.findRequiredViewAsType(view, R.id.recycler_view_image, "field 'recycler_view_image'", RecyclerView.class);
        myCreationActivity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        myCreationActivity.adContainerView = Utils.findRequiredViewAsType(view, R.id.adContainerView, "field 'adContainerView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Only views were bound, and they live as long as the activity.
    }
}
