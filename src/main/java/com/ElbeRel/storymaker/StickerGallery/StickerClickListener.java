/*
 * Callback for a tapped sticker, given its adapter position and name.
 */
package com.ElbeRel.storymaker.StickerGallery;

public interface StickerClickListener {
    public void onStickerClick(int position, String item);
}
