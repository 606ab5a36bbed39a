/*
 * Immutable holder filled once through the constructor. It keeps the element list it is given
 * instead of a copy, so later changes to that list show through getElements.
 */
package com.ElbeRel.storymaker.models;

import java.util.ArrayList;

/**
 * One animated frame layout: its preview drawable, its animation and its elements.
 */
public class FrameTemplate {
    private int previewResId;
    private EditorTool.AnimationType animationType;
    private ArrayList<StoryElement> elements;

    public FrameTemplate(int previewResId, EditorTool.AnimationType animationType, ArrayList<StoryElement> elements) {
        this.previewResId = previewResId;
        this.animationType = animationType;
        this.elements = elements;
    }

    public int getPreviewResId() {
        return previewResId;
    }

    public EditorTool.AnimationType getAnimationType() {
        return animationType;
    }

    public ArrayList<StoryElement> getElements() {
        return elements;
    }
}
