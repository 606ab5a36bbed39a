/*
 * Wires the activity's tabHost and pager fields to the views with matching ids under source, and
 * clears them again in unbind. Binding fails if either view is missing or of another type. unbind
 * may run once: it clears target first, so a second call throws IllegalStateException.
 */
package com.ElbeRel.storymaker.shaptemplates.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

import it.neokree.materialtabs.MaterialTabHost;

public class ShapeTemplateCategoryActivity_ViewBinding implements Unbinder {
    private ShapeTemplateCategoryActivity target;

    public ShapeTemplateCategoryActivity_ViewBinding(ShapeTemplateCategoryActivity target, View source) {
        this.target = target;
        target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", MaterialTabHost.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShapeTemplateCategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabHost = null;
        target.pager = null;
    }
}
