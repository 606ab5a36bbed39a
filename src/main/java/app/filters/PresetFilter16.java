/*
 * After the curve lookup, the blowout table is read at x = channel and y = luma, so brighter
 * pixels read larger y.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * 1977: the 1977 curves, then the blowout table by luma.
 */
public class PresetFilter16 extends BaseFilter {

    public PresetFilter16(Context context) {
        super(context, "  c = curve(inputImageTexture2, c);\n"
                + "  c = layer(inputImageTexture3, c, vec3(luma(c)));\n",
                R.drawable.map_1977,
                R.drawable.blowout_1977);
    }
}
