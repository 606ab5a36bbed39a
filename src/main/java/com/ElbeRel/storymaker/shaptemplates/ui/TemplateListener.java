package com.ElbeRel.storymaker.shaptemplates.ui;

public interface TemplateListener {
    /**
     * index and ratio come from the template's getIndex and getRatio.
     */
    void onTemplateSelected(int position, int index, String ratio);

    void onTemplateLongPressed(int position, int index, String ratio);
}
