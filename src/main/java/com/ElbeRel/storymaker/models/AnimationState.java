package com.ElbeRel.storymaker.models;

/**
 * Plain holder; duration is stored unchecked and all fields stay publicly mutable.
 */
public class AnimationState {
    public EditorTool.AnimationType animation;
    public int duration;
    public boolean enabled;

    public AnimationState(boolean enabled, EditorTool.AnimationType animationType, int duration) {
        this.enabled = enabled;
        this.animation = animationType;
        this.duration = duration;
    }
}
