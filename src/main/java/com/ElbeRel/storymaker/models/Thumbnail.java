/*
 * Pairs a Bitmap with a name; both are set in the constructor and have getters but no setters.
 */
package com.ElbeRel.storymaker.models;

import android.graphics.Bitmap;

public class Thumbnail {
    private Bitmap bitmap;
    private String name;

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getName() {
        return this.name;
    }

    public Thumbnail(Bitmap bitmap, String name) {
        this.bitmap = bitmap;
        this.name = name;
    }
}
