package com.ElbeRel.storymaker.shaptemplates.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class ShapeTemplateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShapeTemplateListAdapter$ViewHolder_ViewBinding(ShapeTemplateListAdapter.ViewHolder target, View source) {
    // Binds ivPro by its layout id when ButterKnife.bind runs in the ViewHolder.
    target.ivPro = Utils.b(source, R.id.ivPro, "field 'ivPro'");
  }
}
