/*
 * Three drawables are bound as inputImageTexture2 to 4. The body is the one PresetFilter1 uses,
 * with the vignette as the layer and another final table.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Sierra: the sierra vignette blended through the overlay table, then the sierra curves.
 */
public class PresetFilter5 extends BaseFilter {

    public PresetFilter5(Context context) {
        super(context, "  c = layer(inputImageTexture3, c, texture2D(inputImageTexture2, uv).rgb);\n"
                + "  c = curve(inputImageTexture4, c);\n",
                R.drawable.sierra_vignette,
                R.drawable.overlay_map,
                R.drawable.sierra_map);
    }
}
