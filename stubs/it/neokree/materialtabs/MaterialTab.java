// Stand-in for it.neokree.materialtabs.MaterialTab (not served): one text tab of a MaterialTabHost.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class MaterialTab {
    final TextView view;
    MaterialTabListener listener;
    int position;

    /**
     * hasIcon is ignored and every tab is a plain TextView; the library builds an icon tab layout
     * when it is true.
     */
    public MaterialTab(Context context, boolean hasIcon) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        setActive(false);
    }

    public MaterialTab setText(CharSequence text) {
        view.setText(text);
        return this;
    }

    public MaterialTab setTabListener(MaterialTabListener listener) {
        this.listener = listener;
        return this;
    }

    public int getPosition() {
        return position;
    }

    void setActive(boolean active) {
        view.setSelected(active);
        view.setTextColor(active ? Color.WHITE : Color.parseColor("#B3E5FC"));
        view.setBackgroundColor(active ? Color.parseColor("#0277BD") : Color.parseColor("#01579B"));
    }
}
