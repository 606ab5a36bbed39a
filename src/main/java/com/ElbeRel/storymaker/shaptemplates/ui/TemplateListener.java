package com.ElbeRel.storymaker.shaptemplates.ui;

public interface TemplateListener {
    /**
     * index and size come from the template's getIndex and getRatio.
     */
    void onTemplateSelected(int position, int index, String size);

    void onTemplateLongPressed(int position, int index, String size);
}
