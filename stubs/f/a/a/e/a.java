// Stand-in for the maker's more-apps/house-ad module builder (f.a.a.e.a, not served): builds the house-ad object.
package f.a.a.e;

import android.app.Activity;

public class a {
    private final Activity activity;

    private a(Activity activity) {
        this.activity = activity;
    }

    /** The listener would hear of arriving house ads; none arrive here. */
    public static a q(Activity activity, b.a listener) {
        return new a(activity);
    }

    public b c() {
        return new b(activity);
    }
}
