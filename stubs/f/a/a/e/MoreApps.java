// Stand-in for the maker's more-apps/house-ad object (f.a.a.e, not served): has no ad source, so it never loads.
package f.a.a.e;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MoreApps {
    /** Told when house ads arrive; with no ad source that never happens. */
    public interface Listener {
        void onMoreAppsLoaded();
    }

    private final Context context;
    private FrameLayout view;

    MoreApps(Context context) {
        this.context = context;
    }

    public void reset() {
        if (view != null) {
            view.removeAllViews();
        }
    }

    public void load() {
    }

    public boolean isLoaded() {
        return false;
    }

    /** The more-apps area: stays empty. */
    public View getView() {
        if (view == null) {
            view = new FrameLayout(context);
        }
        return view;
    }

    public void showInterstitial() {
    }
}
