/*
 * Curves the photo through one table, then multiplies it by a second texture sampled at the same
 * uv, so dark texels darken the pixel.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Walden: the walden curves, then the vignette.
 */
public class PresetFilter12 extends BaseFilter {

    public PresetFilter12(Context context) {
        super(context, "  c = curve(inputImageTexture2, c);\n"
                + "  c *= texture2D(inputImageTexture3, uv).rgb;\n",
                R.drawable.walden_map,
                R.drawable.vignette_map);
    }
}
