/*
 * Lazily created singleton; both methods read the context's resources on each call, and nothing is
 * cached.
 */
package com.ElbeRel.storymaker.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen measures shared by the adapters.
 */
public class DisplayUtils {
    private static DisplayUtils instance;

    public static DisplayUtils getInstance() {
        if (instance == null) instance = new DisplayUtils();
        return instance;
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public int dpToPx(Context context, float dp) {
        // The cast truncates: 10 dp at density 1.5 gives 15 px, but 1 dp gives 1 px, not 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context));
    }
}
