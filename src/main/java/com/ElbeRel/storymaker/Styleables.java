/*
 * Re-exports the generated StartPointSeekBar attribute array under this class.
 */
package com.ElbeRel.storymaker;

/**
 * Styleable attribute arrays that views read by index, as aapt generates them.
 */
public final class Styleables {
    public static final int[] StartPointSeekBar = R.styleable.StartPointSeekBar;
}
