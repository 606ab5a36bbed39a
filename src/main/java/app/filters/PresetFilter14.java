/*
 * Curves the photo, then reads the gradient table at x = each channel and y = the pixel's luma,
 * using two drawables bound as inputImageTexture2 and 3.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Valencia: the valencia curves, then a gradient map by luma.
 */
public class PresetFilter14 extends BaseFilter {

    public PresetFilter14(Context context) {
        super(context, "  c = curve(inputImageTexture2, c);\n"
                + "  c = layer(inputImageTexture3, c, vec3(luma(c)));\n",
                R.drawable.valencia_map,
                R.drawable.valencia_gradient_map);
    }
}
