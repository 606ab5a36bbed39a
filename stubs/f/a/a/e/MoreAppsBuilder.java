// Stand-in for the maker's more-apps/house-ad module builder (f.a.a.e, not served): builds the house-ad object.
package f.a.a.e;

import android.app.Activity;

public class MoreAppsBuilder {
    private final Activity activity;

    private MoreAppsBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The listener would hear of arriving house ads; none arrive here. */
    public static MoreAppsBuilder with(Activity activity, MoreApps.Listener listener) {
        return new MoreAppsBuilder(activity);
    }

    public MoreApps build() {
        return new MoreApps(activity);
    }
}
