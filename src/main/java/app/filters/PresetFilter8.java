/*
 * Five drawables are bound in order as inputImageTexture2 to 6. Two of them multiply the colour,
 * one is a blend table and one is a curve.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Sutro: the vignette, the metal layer through soft light, the edge burn, then the sutro curves.
 */
public class PresetFilter8 extends BaseFilter {

    public PresetFilter8(Context context) {
        // The soft-light table (inputImageTexture4) is listed after the metal layer
        // (inputImageTexture3) it blends, so the layer call names 4 before 3.
        super(context, "  c *= texture2D(inputImageTexture2, uv).rgb;\n"
                + "  c = layer(inputImageTexture4, c, texture2D(inputImageTexture3, uv).rgb);\n"
                + "  c *= texture2D(inputImageTexture5, uv).rgb;\n"
                + "  c = curve(inputImageTexture6, c);\n",
                R.drawable.vignette_map,
                R.drawable.sutro_metal,
                R.drawable.soft_light,
                R.drawable.sutro_edge_burn,
                R.drawable.sutro_curves);
    }
}
