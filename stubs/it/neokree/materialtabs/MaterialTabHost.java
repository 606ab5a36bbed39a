// Stand-in for it.neokree.materialtabs.MaterialTabHost (not served): a row of tabs, one selected.
package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MaterialTabHost extends LinearLayout {
    private final ArrayList<MaterialTab> tabs = new ArrayList<>();
    private int selected = 0;

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a tab at the end. */
    public void addTab(final MaterialTab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabTapped(tab);
            }
        });
    }

    /** Shows the added tabs, the current selection marked. */
    public void notifyDataSetChanged() {
        removeAllViews();
        for (MaterialTab tab : tabs) {
            addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tab.setActive(tab.position == selected);
        }
    }

    /** Marks the tab at position as selected without telling the listeners. */
    public void setSelectedNavigationItem(int position) {
        selected = position;
        for (MaterialTab tab : tabs) {
            tab.setActive(tab.position == position);
        }
    }

    private void onTabTapped(MaterialTab tab) {
        if (tab.position == selected) {
            if (tab.listener != null) tab.listener.onTabReselected(tab);
            return;
        }
        MaterialTab previous = selected < tabs.size() ? tabs.get(selected) : null;
        setSelectedNavigationItem(tab.position);
        if (previous != null && previous.listener != null) previous.listener.onTabUnselected(previous);
        if (tab.listener != null) tab.listener.onTabSelected(tab);
    }
}
