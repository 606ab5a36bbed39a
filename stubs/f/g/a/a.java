// Stand-in for the drawable-sticker edit panel module's builder (f.g.a.a, not served); it builds the panel f.g.a.b.
package f.g.a;

import android.content.Context;

public class a {

    /** Direction of a 2 px move. */
    public enum c_2 {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private final Context context;
    private final b.a listener;

    private a(Context context, b.a listener) {
        this.context = context;
        this.listener = listener;
    }

    public static a f(Context context, b.a listener) {
        return new a(context, listener);
    }

    public b c() {
        return new b(context, listener);
    }
}
