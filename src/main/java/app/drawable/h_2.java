package app.drawable;

import android.content.Context;

/**
 * Builder of the text-sticker edit panel, and the choices its controls pass on.
 */
public class h_2 {

    /** Text style. */
    public enum j_2 {
        BOLD, ITALIC, NORMAL
    }

    /** Direction of a 2 px move. */
    public enum i_2 {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /** Text alignment. */
    public enum e_2 {
        LEFT, CENTER, RIGHT
    }

    private final Context context;
    private final app.drawable.i_2.a listener;

    private h_2(Context context, app.drawable.i_2.a listener) {
        this.context = context;
        this.listener = listener;
    }

    public static h_2 E(Context context, app.drawable.i_2.a listener) {
        return new h_2(context, listener);
    }

    public app.drawable.i_2 c() {
        return new app.drawable.i_2(context, listener);
    }
}
