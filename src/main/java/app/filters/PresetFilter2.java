/*
 * Uses the same body as PresetFilter1 with a different final table, and three drawables bound in
 * order as inputImageTexture2 to 4.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Rise: the blackboard layer blended through the overlay table, then the rise curves.
 */
public class PresetFilter2 extends BaseFilter {

    public PresetFilter2(Context context) {
        // x is the photo channel and y is the blackboard texel at the same uv; the result is then
        // curved through inputImageTexture4.
        super(context, "  c = layer(inputImageTexture3, c, texture2D(inputImageTexture2, uv).rgb);\n"
                + "  c = curve(inputImageTexture4, c);\n",
                R.drawable.blackboard_1024,
                R.drawable.overlay_map,
                R.drawable.rise_map);
    }
}
