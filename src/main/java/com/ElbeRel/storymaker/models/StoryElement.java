/*
 * Describes one story element: its position, size, canvas size, layer id, visible flag and the
 * ordered LayerItems drawn in it. Each LayerItem is either an image, given by a drawable id, or a
 * text item carrying alignment, color, size, font and style, and the constructor chosen fixes its
 * view type. Padding turns a bounding box, an image height and a padding into four rounded insets,
 * and Spacing trims and parses four tokens. Values are set by the constructors and read back
 * through getters, and which fields get set depends on the constructor used.
 */
package com.ElbeRel.storymaker.models;

import android.graphics.Point;

import java.util.ArrayList;

public class StoryElement {

    /**
     * Set only by the constructor that takes a name, so getName returns null for elements built
     * any other way.
     */
    String name = null;
    float x;
    float y;
    /**
     * Derived from the id string by the two constructors that take one; the two constructors that
     * take a visible flag leave it 0.
     */
    int layerId;
    float width;
    float height;
    /**
     * Set only by the two constructors that take a visible flag; the others leave it false.
     */
    boolean visible;
    /**
     * Stays null after the constructor that takes spacing and bounds, which sets no canvas size.
     */
    Point canvasSize;
    /**
     * Holds the caller's list itself, not a copy, and getItems hands back that same object, so
     * changes made through either reference show in both.
     */
    ArrayList<LayerItem> items;
    String backgroundColor;

    public static class LayerItem {

        /**
         * Set only by the constructor that takes a locked flag; every other constructor leaves it
         * false.
         */
        boolean locked = false;
        boolean repeating;
        boolean bold;
        boolean italic;
        Alignment alignment;
        int drawableId;
        int viewId;
        int size;
        String textColor;
        String fontName;
        String text;
        /**
         * No constructor or method in this class writes this field, so every item reports this
         * default from getBackgroundColor.
         */
        String backgroundColor = "#00000000";
        ViewType viewType;

        /**
         * Derives viewId by deleting every "img" from the name and adding 10000000, so "img12"
         * gives 12 + 10000000 = 10000012. What remains must parse as an int, or parseInt throws
         * NumberFormatException.
         */
        public LayerItem(String imageName, int pos_id, String weight, int drawableId) {
            viewId = Integer.parseInt(imageName.replace("img", "")) + 10000000;
            this.drawableId = drawableId;
            viewType = ViewType.IMAGE_VIEW;
        }

        /**
         * Only the type and drawable are set. Alignment stays null, and the flags stay false.
         */
        public LayerItem(ViewType viewType, int drawableId) {
            this.viewType = viewType;
            this.drawableId = drawableId;
        }

        public LayerItem(ViewType viewType, boolean locked, int drawableId) {
            this.locked = locked;
            this.viewType = viewType;
            this.drawableId = drawableId;
        }

        /**
         * Builds a TEXT_VIEW item; locked and repeating stay false, viewId and drawableId stay 0.
         */
        public LayerItem(Alignment alignment, String textColor, int size, String fontName, boolean bold, boolean italic, int color, String text) {
            this.viewType = ViewType.TEXT_VIEW;
            this.alignment = alignment;
            this.textColor = textColor;
            this.size = size;
            this.fontName = fontName;
            this.bold = bold;
            this.italic = italic;
            this.text = text;
        }

        /**
         * Builds an HTEXT_VIEW item with the same text fields as the TEXT_VIEW constructor;
         * repeating stays false.
         */
        public LayerItem(TextAnimation animation, Alignment alignment, String textColor, int size, String fontName, boolean bold, boolean italic, int color, String text) {
            this.viewType = ViewType.HTEXT_VIEW;
            this.alignment = alignment;
            this.textColor = textColor;
            this.size = size;
            this.fontName = fontName;
            this.bold = bold;
            this.italic = italic;
            this.text = text;
        }

        /**
         * The only text constructor that sets repeating. The others leave it false.
         */
        public LayerItem(TextAnimation animation, boolean repeating, Alignment alignment, String textColor, int size, String fontName, boolean bold, boolean italic, int color, String text) {
            this.viewType = ViewType.HTEXT_VIEW;
            this.alignment = alignment;
            this.textColor = textColor;
            this.size = size;
            this.repeating = repeating;
            this.fontName = fontName;
            this.bold = bold;
            this.italic = italic;
            this.text = text;
        }

        /**
         * Image item given by its drawable alone, so viewId stays 0.
         */
        public LayerItem(int drawableId) {
            this.viewType = ViewType.IMAGE_VIEW;
            this.drawableId = drawableId;
        }

        public int getViewId() {
            return viewId;
        }

        public ViewType getViewType() {
            return viewType;
        }

        public String getText() {
            return this.text;
        }

        public String getFontName() {
            return this.fontName;
        }

        public int getDrawableId() {
            return this.drawableId;
        }

        public int getSize() {
            return this.size;
        }

        public String getTextColor() {
            return this.textColor;
        }

        public boolean isBold() {
            return bold;
        }

        public boolean isRepeating() {
            return repeating;
        }

        public boolean isItalic() {
            return italic;
        }

        public boolean isLocked() {
            return locked;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Left gives 5, Right 6, Center 4, and Normal, having no case, keeps the starting 0. Only
         * the three text constructors set alignment; items from the others leave it null, and a
         * switch on a null enum throws NullPointerException.
         */
        public int getAlignmentValue() {
            int grav = 0;
            switch (alignment) {
                case Left:
                    grav = 5;
                    break;
                case Right:
                    grav = 6;
                    break;
                case Center:
                    grav = 4;
                    break;
            }
            return grav;
        }
    }

    public static class Padding {

        int top;
        int left;
        int right;
        int bottom;

        /**
         * Top and left are the padding rounded. Right and bottom reduce to imageHeight * padding /
         * boundingBox: a box of 100, height 50 and padding 10 gives (50 - 80 * 50 / 100) / 2 = 5.
         * boundingBox must be non-zero, or the space becomes infinite or NaN before rounding.
         */
        public Padding(float boundingBox, float imageHeight, float padding) {
            this.top = Math.round(padding);
            this.left = Math.round(padding);
            float space = (imageHeight - ((boundingBox - (2 * padding)) * imageHeight / boundingBox)) / 2;
            // Math.round rounds a half up, so a space of 2.5 becomes 3 for both right and bottom.
            this.right = Math.round(space);
            this.bottom = Math.round(space);
        }

        public int getBottom() {
            return bottom;
        }

        public int getTop() {
            return top;
        }

        public int getLeft() {
            return left;
        }

        public int getRight() {
            return right;
        }
    }

    /**
     * The LayerItem constructors set IMAGE_VIEW, TEXT_VIEW or HTEXT_VIEW themselves; any other
     * value reaches an item only through the two constructors that take a ViewType.
     */
    public enum ViewType {OVERLAY, IMAGE_VIEW, KENS_VIEW, TEXT_VIEW, HTEXT_VIEW, FRAME_LAYOUT, LINEAR_LAYOUT, CUSTOM_LINEAR_LAYOUT, CONSTRAINT_LAYOUT}

    /**
     * getAlignmentValue has no case for Normal, so Normal maps to 0.
     */
    public enum Alignment {Left, Center, Right, Normal}

    public static class Spacing {

        /**
         * Trims each value and then runs the checks in order, so the constructor throws at the
         * first value that does not parse: NullPointerException for a null value,
         * NumberFormatException for a bad number.
         */
        public Spacing(String val1, String val2, String val3, String val4) {

            val1 = val1.trim();
            val2 = val2.trim();
            val3 = val3.trim();
            val4 = val4.trim();

            checkFirst(val1);
            checkSecond(val2);
            checkThird(val3);
            checkFourth(val4);
        }

        /**
         * A one-character value is parsed as is; a longer one first loses every G, so "G12" gives
         * 12, while "G" alone, being one character, is passed on unchanged and fails to parse.
         */
        public void checkFirst(String string) {
            String gravity;
            int grav = 0;

            gravity = string;
            if (gravity.length() != 1) {
                gravity = gravity.replace("G", "");
            }
            grav = Integer.parseInt(gravity);
        }

        /**
         * Applies the same rule as checkFirst to the second value.
         */
        public void checkSecond(String string) {
            String gravity;
            int grav = 0;

            gravity = string;
            if (gravity.length() != 1) {
                gravity = gravity.replace("G", "");
            }
            grav = Integer.parseInt(gravity);
        }

        /**
         * Applies the same rule as checkFirst to the third value.
         */
        public void checkThird(String string) {
            String gravity;
            int grav = 0;

            gravity = string;
            if (gravity.length() != 1) {
                gravity = gravity.replace("G", "");
            }
            grav = Integer.parseInt(gravity);
        }

        /**
         * Applies the same rule as checkFirst to the fourth value.
         */
        public void checkFourth(String string) {
            String gravity;
            int grav = 0;

            gravity = string;
            if (gravity.length() != 1) {
                gravity = gravity.replace("G", "");
            }
            grav = Integer.parseInt(gravity);
        }
    }

    public static class Bounds {

        public Bounds(int val1, int val2, int val3, int val4) {
        }
    }

    /**
     * layerId is the id with every F removed plus 1000, so "F3" gives 3 + 1000 = 1003; a remainder
     * that is not an int throws NumberFormatException.
     */
    public StoryElement(String id, int canvasWidth, int canvasHeight, float x, float y, float width, float height, ArrayList<LayerItem> items) {
        // Point.x holds canvasWidth and Point.y holds canvasHeight.
        this.canvasSize = new Point(canvasWidth, canvasHeight);
        this.layerId = Integer.parseInt(id.replace("F", "")) + 1000;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.items = items;
    }

    public StoryElement(String id, ArrayList<LayerItem> items, Spacing spacing, Bounds bounds) {
        // Only layerId and items are set. canvasSize stays null, visible stays false and the sizes
        // stay 0.
        layerId = Integer.parseInt(id.replace("F", "")) + 1000;
        this.items = items;
    }

    /**
     * Sets the visible flag and the name; layerId stays 0 since no id is given.
     */
    public StoryElement(boolean visible, int canvasWidth, int canvasHeight, float x, float y, float width, float height, String name, ArrayList<LayerItem> items) {
        this.canvasSize = new Point(canvasWidth, canvasHeight);
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.name = name;
        this.items = items;
    }

    /**
     * Same as the named constructor, except that name stays null.
     */
    public StoryElement(boolean visible, int canvasWidth, int canvasHeight, float x, float y, float width, float height, ArrayList<LayerItem> items) {
        this.canvasSize = new Point(canvasWidth, canvasHeight);
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.items = items;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getName() {
        return name;
    }

    public ArrayList<StoryElement.LayerItem> getItems() {
        return items;
    }

    public float getHeight() {
        return height;
    }

    public int getLayerId() {
        return layerId;
    }

    public float getWidth() {
        return width;
    }

    public Point getCanvasSize() {
        return canvasSize;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The fill of a visible element's group; no constructor sets one, so it stays null.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }
}
