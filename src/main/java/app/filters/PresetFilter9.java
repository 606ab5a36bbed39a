/*
 * Five drawables are bound as inputImageTexture2 to 6, and one blend takes its layer value from
 * the pixel's position rather than from a texture.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Toaster: the metal layer through soft light, curves, a warm overlay growing from the centre, then the colour shift.
 */
public class PresetFilter9 extends BaseFilter {

    public PresetFilter9(Context context) {
        // The positional layer value is the distance from the centre times 1.4. The centre gives
        // 0, an edge midpoint such as (.5, 0) gives .7, and a corner gives about .99.
        super(context, "  c = layer(inputImageTexture3, c, texture2D(inputImageTexture2, uv).rgb);\n"
                + "  c = curve(inputImageTexture4, c);\n"
                + "  c = layer(inputImageTexture5, c, vec3(clamp(distance(uv, vec2(.5)) * 1.4, 0., 1.)));\n"
                + "  c = curve(inputImageTexture6, c);\n",
                R.drawable.toaster_metal,
                R.drawable.toaster_soft_light,
                R.drawable.toaster_curves,
                R.drawable.toaster_overlay_map_warm,
                R.drawable.toaster_color_shift);
    }
}
