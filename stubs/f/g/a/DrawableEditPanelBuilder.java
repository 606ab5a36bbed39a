// Stand-in for the drawable-sticker edit panel module's builder (f.g.a, not served); it builds the panel DrawableEditPanel.
package f.g.a;

import android.content.Context;

public class DrawableEditPanelBuilder {

    /** Direction of a 2 px move. */
    public enum Direction {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private final Context context;
    private final DrawableEditPanel.DrawableEditListener listener;

    private DrawableEditPanelBuilder(Context context, DrawableEditPanel.DrawableEditListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static DrawableEditPanelBuilder with(Context context, DrawableEditPanel.DrawableEditListener listener) {
        return new DrawableEditPanelBuilder(context, listener);
    }

    public DrawableEditPanel build() {
        return new DrawableEditPanel(context, listener);
    }
}
