/*
 * Passes a four-step body and five drawables, bound in order as inputImageTexture2 to 6.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Hefe: the edge burn, the hefe curves, a gradient map by luma, then the metal layer through soft light.
 */
public class PresetFilter13 extends BaseFilter {

    public PresetFilter13(Context context) {
        // The edge burn multiplies first. The gradient step reads its table at x = colour and y =
        // luma, and the last step reads the soft-light table at x = colour and y = the metal
        // texel.
        super(context, "  c *= texture2D(inputImageTexture2, uv).rgb;\n"
                + "  c = curve(inputImageTexture3, c);\n"
                + "  c = layer(inputImageTexture4, c, vec3(luma(c)));\n"
                + "  c = layer(inputImageTexture5, c, texture2D(inputImageTexture6, uv).rgb);\n",
                R.drawable.edge_burn,
                R.drawable.hefe_map,
                R.drawable.hefe_gradient_map,
                R.drawable.hefe_soft_light,
                R.drawable.hefe_metal);
    }
}
