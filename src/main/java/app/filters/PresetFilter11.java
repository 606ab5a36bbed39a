/*
 * Replaces the colour with its luma before the single lookup, so every channel reads the one map
 * at the same x.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Inkwell: black and white, the luma through the inkwell curve.
 */
public class PresetFilter11 extends BaseFilter {

    public PresetFilter11(Context context) {
        super(context, "  c = curve(inputImageTexture2, vec3(luma(c)));\n",
                R.drawable.inkwell_map);
    }
}
