/*
 * Passes an empty body, so the shader only clamps and rewrites each pixel.
 */
package app.filters;

import android.content.Context;

/**
 * Normal: the photo as it is.
 */
public class PresetFilter0 extends BaseFilter {

    public PresetFilter0(Context context) {
        super(context, "");
    }
}
