/*
 * Three drawables are bound in order as inputImageTexture2 to 4, and the overlay table mixes the
 * photo with the background before the final curve.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Hudson: the hudson background blended through the overlay table, then the hudson curves.
 */
public class PresetFilter3 extends BaseFilter {

    public PresetFilter3(Context context) {
        // x is the photo channel and y is the background texel at the same uv.
        super(context, "  c = layer(inputImageTexture3, c, texture2D(inputImageTexture2, uv).rgb);\n"
                + "  c = curve(inputImageTexture4, c);\n",
                R.drawable.hudson_background,
                R.drawable.overlay_map,
                R.drawable.hudson_map);
    }
}
