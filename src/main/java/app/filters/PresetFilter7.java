/*
 * Five drawables, bound as inputImageTexture2 to 6, drive a five-line body that keeps one extra
 * local value.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Earlybird: curves, an overlay of the photo's own luma, the vignette and its blowout, then the earlybird map.
 */
public class PresetFilter7 extends BaseFilter {

    public PresetFilter7(Context context) {
        // v is sampled once and used twice: the blowout table is read at x = c times v and y = v,
        // and the result is then curved through the last table.
        super(context, "  c = curve(inputImageTexture2, c);\n"
                + "  c = layer(inputImageTexture3, c, vec3(luma(c)));\n"
                + "  vec3 v = texture2D(inputImageTexture4, uv).rgb;\n"
                + "  c = layer(inputImageTexture5, c * v, v);\n"
                + "  c = curve(inputImageTexture6, c);\n",
                R.drawable.early_bird_curves,
                R.drawable.earlybird_overlay_map,
                R.drawable.vignette_map,
                R.drawable.earlybird_blowout,
                R.drawable.earlybird_map);
    }
}
