// Stand-in for it.neokree.materialtabs.MaterialTabListener (not served): tab selection callbacks.
package it.neokree.materialtabs;

public interface MaterialTabListener {
    /** A tab was tapped and became the selected one. */
    void onTabSelected(MaterialTab tab);

    /** The selected tab was tapped again. */
    void onTabReselected(MaterialTab tab);

    /** A tab lost the selection to another tapped tab. */
    void onTabUnselected(MaterialTab tab);
}
