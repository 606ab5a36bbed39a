/*
 * Pairs a StoryTemplate with its ImageOverlay frames; unlike the other TemplateCategory, the list
 * is kept as given, not copied.
 */
package com.ElbeRel.storymaker.templates.model;

import java.util.ArrayList;

/**
 * A shape template with its photo frames.
 */
public class TemplateCategory {
    private StoryTemplate template;
    private ArrayList<ImageOverlay> layers;

    public TemplateCategory(StoryTemplate template, ArrayList<ImageOverlay> layers) {
        this.template = template;
        this.layers = layers;
    }

    public StoryTemplate getTemplate() {
        return template;
    }

    public ArrayList<ImageOverlay> getLayers() {
        return layers;
    }
}
