/*
 * One callback per cell action, each told only the position, not the item.
 */
package com.ElbeRel.storymaker.listeners;

/**
 * Clicks on a cell of ImageAdapter's photo grid; the position is the adapter position.
 */
public interface PhotoAdapterListener {
    void onShowCaseClick(int position);

    void onCropClick(int position);

    void onDeleteClick(int position);

    void onEditClick(int position);
}
