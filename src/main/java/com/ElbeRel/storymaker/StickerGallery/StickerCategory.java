/*
 * A serializable sticker category: a name plus its own list of sticker names.
 */
package com.ElbeRel.storymaker.StickerGallery;

import java.io.Serializable;
import java.util.ArrayList;

public class StickerCategory implements Serializable {
    public String categoryName;
    public ArrayList<String> stickers;

    public StickerCategory(String categoryName, ArrayList<String> stickers) {
        this.categoryName = categoryName;
        // Copying keeps later changes to the caller's list out of this category; a null stickers
        // list makes addAll throw NullPointerException.
        ArrayList<String> copy = new ArrayList<>();
        copy.addAll(stickers);
        this.stickers = copy;

    }
}
