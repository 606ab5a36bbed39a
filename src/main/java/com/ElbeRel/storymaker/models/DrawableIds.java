/*
 * Shared constant arrays of three icon ids and three box drawable ids.
 */
package com.ElbeRel.storymaker.models;

import com.ElbeRel.storymaker.R;

public interface DrawableIds {
    int[] icons = {R.mipmap.info, R.mipmap.send, R.mipmap.star};
    int[] boxes = {R.drawable.box1, R.drawable.box2, R.drawable.box3};
}
