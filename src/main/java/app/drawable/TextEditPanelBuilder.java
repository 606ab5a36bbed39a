/*
 * Creates TextEditPanel instances through a static with(context, listener) and build() pair, and
 * holds the enums the panel's buttons pass to the listener. Each build returns a new panel that
 * shares the same context and listener, and createView must still be called on it.
 */
package app.drawable;

import android.content.Context;

/**
 * Builder of the text-sticker edit panel, and the choices its controls pass on.
 */
public class TextEditPanelBuilder {

    /** Text style. */
    public enum TextStyle {
        BOLD, ITALIC, NORMAL
    }

    /** Direction of a 2 px move. */
    public enum Direction {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /** Text alignment. */
    public enum TextAlign {
        LEFT, CENTER, RIGHT
    }

    private final Context context;
    private final TextEditPanel.TextEditListener listener;

    private TextEditPanelBuilder(Context context, TextEditPanel.TextEditListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static TextEditPanelBuilder with(Context context, TextEditPanel.TextEditListener listener) {
        return new TextEditPanelBuilder(context, listener);
    }

    public TextEditPanel build() {
        return new TextEditPanel(context, listener);
    }
}
