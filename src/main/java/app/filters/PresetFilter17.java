/*
 * A single per-channel lookup in the one table, bound as inputImageTexture2; nothing else changes
 * the photo.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Lord Kelvin: the kelvin curves.
 */
public class PresetFilter17 extends BaseFilter {

    public PresetFilter17(Context context) {
        super(context, "  c = curve(inputImageTexture2, c);\n",
                R.drawable.kelvin_map);
    }
}
