/*
 * Runs every channel through the one drawable, bound as inputImageTexture2, and does nothing else.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Nashville: the nashville curves.
 */
public class PresetFilter15 extends BaseFilter {

    public PresetFilter15(Context context) {
        super(context, "  c = curve(inputImageTexture2, c);\n",
                R.drawable.nashville_map);
    }
}
