/*
 * Curves through the first table, then multiplies by the second texture at each uv. The body
 * matches PresetFilter6 and PresetFilter12 with another table.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * XPro II: the xpro curves, then the vignette.
 */
public class PresetFilter4 extends BaseFilter {

    public PresetFilter4(Context context) {
        super(context, "  c = curve(inputImageTexture2, c);\n"
                + "  c *= texture2D(inputImageTexture3, uv).rgb;\n",
                R.drawable.xpro_map,
                R.drawable.vignette_map);
    }
}
