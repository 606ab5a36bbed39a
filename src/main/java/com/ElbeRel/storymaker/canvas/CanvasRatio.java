/*
 * Serializable record of one canvas-ratio choice: drawable resource name, shown label and value
 * returned when picked.
 */
package com.ElbeRel.storymaker.canvas;

import java.io.Serializable;

public class CanvasRatio implements Serializable {
    public String drawableName;
    public String label;
    public String value;

    public CanvasRatio(String drawableName, String label, String value) {
        this.drawableName = drawableName;
        this.label = label;
        this.value = value;
    }
}
