/*
 * Callbacks for choosing a sticker, and for switching to a category along with its sticker names.
 */
package com.ElbeRel.storymaker.StickerGallery;

import java.util.ArrayList;

public interface StickerGalleryCallback {

    void onStickerSelected(int position, String item);

    void onCategoryChanged(String category, ArrayList<String> stickerList);

}
