package com.ElbeRel.storymaker.shaptemplates.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ElbeRel.storymaker.R;

import it.neokree.materialtabs.MaterialTabHost;

/**
 * Binds tabHost and pager by layout id. onCreate looks both up again afterwards, replacing these
 * references.
 */
public class ShapeTemplateCategoryActivity_ViewBinding implements Unbinder {
    public ShapeTemplateCategoryActivity_ViewBinding(ShapeTemplateCategoryActivity target, View source) {
        target.tabHost = Utils.c(source, R.id.tabHost, "field 'tabHost'", MaterialTabHost.class);
        target.pager = Utils.c(source, R.id.pager, "field 'pager'", ViewPager.class);
    }
}
