/*
 * Public mutable holder grouping an animation type, a duration and a save-mode flag, set together
 * by its only constructor.
 */
package com.ElbeRel.storymaker.models;

public class AnimationState {
    public EditorTool.AnimationType animation;
    public int duration;
    public boolean saveMode;

    public AnimationState(boolean saveMode, EditorTool.AnimationType animationType, int duration) {
        this.saveMode = saveMode;
        this.animation = animationType;
        this.duration = duration;
    }
}
