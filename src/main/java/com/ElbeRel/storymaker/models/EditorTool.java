/*
 * Describes one editor tool entry as a display name, a lookup key and an icon resource, and builds
 * fixed lists for the edit, category, music and sticker tools plus a list of pattern drawables.
 * Each list method ignores the instance's own fields and builds a new ArrayList on every call, so
 * callers may change the result freely. They still need some instance, such as one from the
 * no-argument constructor. Names come from string resources through
 * MVShowStoryMaker.getInstance(), while keys are fixed strings.
 */
package com.ElbeRel.storymaker.models;

import com.ElbeRel.storymaker.MVShowStoryMaker;
import com.ElbeRel.storymaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditorTool {
    /**
     * Forty constants whose ordinal equals their suffix, so ANIM_12.ordinal() is 12; inserting a
     * constant shifts every later ordinal.
     */
    public enum AnimationType {
        ANIM_0,
        ANIM_1,
        ANIM_2,
        ANIM_3,
        ANIM_4,
        ANIM_5,
        ANIM_6,
        ANIM_7,
        ANIM_8,
        ANIM_9,
        ANIM_10,
        ANIM_11,
        ANIM_12,
        ANIM_13,
        ANIM_14,
        ANIM_15,
        ANIM_16,
        ANIM_17,
        ANIM_18,
        ANIM_19,
        ANIM_20,
        ANIM_21,
        ANIM_22,
        ANIM_23,
        ANIM_24,
        ANIM_25,
        ANIM_26,
        ANIM_27,
        ANIM_28,
        ANIM_29,
        ANIM_30,
        ANIM_31,
        ANIM_32,
        ANIM_33,
        ANIM_34,
        ANIM_35,
        ANIM_36,
        ANIM_37,
        ANIM_38,
        ANIM_39
    }

    /**
     * Five aspect choices in fixed order; SQUARE has ordinal 0 and RATIO_4by3 ordinal 4.
     */
    public enum AspectRatio {
        SQUARE,
        RATIO_9by16,
        RATIO_16by9,
        RATIO_3by4,
        RATIO_4by3
    }

    public int iconRes;
    /**
     * key holds a fixed string such as "catBackgound" that is the same in every locale, whereas
     * name is resolved from string resources and varies with language.
     */
    public String key;
    public String name;

    /**
     * Returns a fresh list each call; an item's index is its position in this literal, so
     * reordering entries changes what any stored index points to.
     */
    public List<Integer> getPatternResIds() {
        return new ArrayList<>(Arrays.asList(
                R.drawable.pattern4, R.drawable.pattern6, R.drawable.pattern9,
                R.drawable.abstract3, R.drawable.abstract4, R.drawable.abstract5,
                R.drawable.abstract7, R.drawable.abstract9, R.drawable.dot4, R.drawable.dot10,
                R.drawable.lovely1, R.drawable.lovely2, R.drawable.lovely3, R.drawable.lovely4,
                R.drawable.lovely5, R.drawable.lovely6, R.drawable.lovely7, R.drawable.lovely8,
                R.drawable.lovely9, R.drawable.lovely10, R.drawable.background8,
                R.drawable.background11, R.drawable.thanksgiving1, R.drawable.thanksgiving2,
                R.drawable.thanksgiving3, R.drawable.thanksgiving4, R.drawable.thanksgiving5,
                R.drawable.thanksgiving6, R.drawable.thanksgiving7, R.drawable.thanksgiving8,
                R.drawable.thanksgiving9, R.drawable.thanksgiving10, R.drawable.christmas1,
                R.drawable.christmas2, R.drawable.christmas3, R.drawable.christmas4,
                R.drawable.christmas5, R.drawable.christmas7, R.drawable.christmas10,
                R.drawable.halloweenn1, R.drawable.halloweenn3, R.drawable.halloweenn5,
                R.drawable.halloweenn7, R.drawable.halloweenn8, R.drawable.halloweenn9,
                R.drawable.memphis2, R.drawable.memphis5, R.drawable.memphis6
        ));
    }

    /**
     * Three entries whose keys share the "edit" prefix; the edit and background entries reuse name
     * strings from getCategoryTools but carry different keys.
     */
    public List<EditorTool> getEditTools() {
        return new ArrayList<>(Arrays.asList(
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.edit), "editEdit", R.drawable.ic_edit_edit),
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.add_images), "editAdd", R.drawable.ic_edit_add),
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.background), "editBg", R.drawable.ic_background)
        ));
    }

    /**
     * Six entries; the ratio entry has key "catSettings" but the ratio name string, so key and
     * label differ in wording.
     */
    public List<EditorTool> getCategoryTools() {
        return new ArrayList<>(Arrays.asList(
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.edit), "catEdit", R.drawable.ic_edit),
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.music), "catMusic", R.drawable.ic_music),
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.text), "catTextEdit", R.drawable.ic_edit_text),
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.sticker), "catSticker", R.drawable.ic_sticker_tab),
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.ratio), "catSettings", R.drawable.ic_video_format),
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.background), "catBackgound", R.drawable.ic_background)
        ));
    }

    /**
     * Three entries whose keys start with a capital letter, unlike the edit and category keys, so
     * any comparison must use that exact case.
     */
    public List<EditorTool> getMusicTools() {
        return new ArrayList<>(Arrays.asList(
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.add_music), "Addmusic", R.drawable.ic_music_add),
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.remove_music), "Deletemusic", R.drawable.ic_delete1),
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.volum), "Volume", R.drawable.ic_music_volume)
        ));
    }

    /**
     * Stores all three values as given, with no null or zero check.
     */
    public EditorTool(String name, String key, int iconRes) {
        this.name = name;
        this.key = key;
        this.iconRes = iconRes;
    }

    public EditorTool() {
    }

    /**
     * Two entries, built like the others into a new mutable list.
     */
    public List<EditorTool> getStickerTools() {
        return new ArrayList<>(Arrays.asList(
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.select_sticker), "SelectStickers", R.drawable.ic_select_sticker),
                new EditorTool(MVShowStoryMaker.getInstance().getResources().getString(R.string.add_stickers), "AddStickers", R.drawable.ic_add_sticker))
        );
    }
}
