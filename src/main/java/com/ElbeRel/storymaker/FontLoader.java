/*
 * A process-wide cache of Typefaces keyed by asset path. getInstance creates the single loader on
 * its first call, and getTypeface reads each path from assets at most once. Both methods are
 * synchronized, so concurrent callers share one loader and one cache.
 */
package com.ElbeRel.storymaker;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads typefaces from the app's assets once and hands out the cached instance afterwards.
 */
public class FontLoader {
    private static FontLoader instance;
    private final AssetManager assets;
    private final HashMap<String, Typeface> cache = new HashMap<>();

    private FontLoader(AssetManager assets) {
        this.assets = assets;
    }

    public static synchronized FontLoader getInstance(AssetManager assets) {
        if (instance == null) {
            // Only the first call's AssetManager is kept; later arguments are ignored.
            instance = new FontLoader(assets);
        }
        return instance;
    }

    /**
     * assetPath is relative to the assets folder, e.g. "fonts/GreatVibes-Regular.ttf". A font that
     * cannot be read gives the default typeface.
     */
    public synchronized Typeface getTypeface(String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(assets, assetPath);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            // A path that failed caches the default typeface too, so it is never retried.
            cache.put(assetPath, typeface);
        }
        return typeface;
    }
}
