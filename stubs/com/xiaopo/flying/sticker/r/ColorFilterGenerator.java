// Stand-in for the sticker library's colour helper r.a (com.xiaopo.flying.sticker, not served): a hue-turning colour filter.
package com.xiaopo.flying.sticker.r;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class ColorFilterGenerator {
    /** Turns every colour's hue by the given degrees, keeping its luminance (the usual hue-rotate matrix). */
    public static ColorFilter adjustHue(float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
        float r = 0.213f, g = 0.715f, b = 0.072f;
        return new ColorMatrixColorFilter(new float[]{
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0});
    }
}
