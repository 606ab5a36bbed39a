/*
 * Both callbacks get the tapped grid item and its position within the grid.
 */
package com.ElbeRel.storymaker.listeners;

/**
 * Actions on a cell of the "My creations" grids: a tap shares the file, the delete icon deletes it.
 */
public interface GalleryActionListener {
    void onShareClick(Object item, int position);

    void onDeleteClick(Object item, int position);
}
