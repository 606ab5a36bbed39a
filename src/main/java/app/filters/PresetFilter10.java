/*
 * Passes a four-step body and five tables, bound in order as inputImageTexture2 to 6.
 */
package app.filters;

import android.content.Context;

import com.ElbeRel.storymaker.R;

/**
 * Brannan: the process curves, the blowout table, contrast, then the luma curve screened over the photo.
 */
public class PresetFilter10 extends BaseFilter {

    public PresetFilter10(Context context) {
        // layer(inputImageTexture3, c, c) reads the blowout table on its diagonal, with x and y
        // both the current value. The last line screens a grey luma curve over c through
        // inputImageTexture6.
        super(context, "  c = curve(inputImageTexture2, c);\n"
                + "  c = layer(inputImageTexture3, c, c);\n"
                + "  c = curve(inputImageTexture4, c);\n"
                + "  c = layer(inputImageTexture6, c, curve(inputImageTexture5, vec3(luma(c))));\n",
                R.drawable.brannan_process,
                R.drawable.brannan_blowout,
                R.drawable.brannan_contrast,
                R.drawable.brannan_luma,
                R.drawable.brannan_screen);
    }
}
