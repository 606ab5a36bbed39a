/*
 * Supplies BaseFilter with a two-step body and three drawables, bound in the listed order as
 * inputImageTexture2 to 4.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Amaro: the blackboard layer blended through the overlay table, then the amaro curves.
 */
public class PresetFilter1 extends BaseFilter {

    public PresetFilter1(Context context) {
        // Per channel, the overlay table is read at x = the photo value and y = the blackboard
        // texel at the same uv.
        super(context, "  c = layer(inputImageTexture3, c, texture2D(inputImageTexture2, uv).rgb);\n"
                + "  c = curve(inputImageTexture4, c);\n",
                R.drawable.blackboard_1024,
                R.drawable.overlay_map,
                R.drawable.amaro_map);
    }
}
