/*
 * Holds three public static arrays that the editor reads by position. They are neither final nor
 * copied, so any code can replace or edit an entry, and every later reader sees the change.
 */
package com.ElbeRel.storymaker.utils;

/**
 * Fixed lists behind the editor's strips. Filters are thumbnail drawable names in FilterFactory's
 * index order, backgrounds are drawable names, colors are strings for Color.parseColor.
 */
public class TemplateData {
    /**
     * A position in this array is also a FilterFactory index, so inserting or reordering a name
     * shifts which filter every later thumbnail applies.
     */
    public static String[] filters = {"if_normal", "if_amaro", "if_rise", "if_hudson", "if_xproii", "if_sierra",
            "if_lomofi", "if_earlybird", "if_sutro", "if_toaster", "if_brannan", "if_inkwell", "if_walden", "if_hefe",
            "if_valencia", "if_nashville", "if_1977", "if_lordkelvin"};

    public static String[] backgrounds = {"editor_bg_1", "editor_bg_2", "editor_bg_3", "editor_bg_4", "editor_bg_5",
            "editor_bg_6", "editor_bg_7", "editor_bg_8"};

    /**
     * Each entry must parse with Color.parseColor, which throws IllegalArgumentException on a
     * malformed string.
     */
    public static String[] colors = {"#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548"};
}
