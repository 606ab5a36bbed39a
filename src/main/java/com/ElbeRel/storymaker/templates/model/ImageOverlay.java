/*
 * Immutable record filled through the constructor; the getters give the mask name and the frame's
 * placement.
 */
package com.ElbeRel.storymaker.templates.model;

/**
 * One photo frame of a shape template: the img_shap_* mask drawable and its place on the canvas.
 */
public class ImageOverlay {
    private int id;
    private int templateId;
    private String imageName;
    /**
     * The placement is stored as given, neither scaled nor checked here.
     */
    private float x;
    private float y;
    private int width;
    private int height;
    private float rotation;
    private int index;

    /**
     * Argument order matters: x and y come before width and height, and rotation before index, and
     * the same-typed neighbours still compile when swapped.
     */
    public ImageOverlay(int id, int templateId, String imageName, float x, float y, int width, int height, float rotation, int index) {
        this.id = id;
        this.templateId = templateId;
        this.imageName = imageName;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.index = index;
    }

    public String getImageName() {
        return imageName;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }
}
