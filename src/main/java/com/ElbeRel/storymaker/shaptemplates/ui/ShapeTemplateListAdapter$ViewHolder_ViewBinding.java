/*
 * Sets the holder's ivPro field to the required view with id ivPro under source, and unbind sets
 * it back to null. A second unbind finds target already cleared and throws IllegalStateException.
 */
package com.ElbeRel.storymaker.shaptemplates.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

public class ShapeTemplateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShapeTemplateListAdapter.ViewHolder target;

  public ShapeTemplateListAdapter$ViewHolder_ViewBinding(ShapeTemplateListAdapter.ViewHolder target, View source) {
    this.target = target;
    target.ivPro = Utils.findRequiredView(source, R.id.ivPro, "field 'ivPro'");
  }

  @Override
  public void unbind() {
    ShapeTemplateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivPro = null;
  }
}
