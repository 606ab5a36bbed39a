/*
 * A per-channel curve through the first table, then a multiply by the second texture at the same
 * uv, which can only keep or darken each channel.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Lo-Fi: the lomo curves, then the vignette.
 */
public class PresetFilter6 extends BaseFilter {

    public PresetFilter6(Context context) {
        super(context, "  c = curve(inputImageTexture2, c);\n"
                + "  c *= texture2D(inputImageTexture3, uv).rgb;\n",
                R.drawable.lomo_map,
                R.drawable.vignette_map);
    }
}
