/*
 * Single-method callback; the value's runtime type depends on the row picked.
 */
package com.ElbeRel.storymaker.listeners;

/**
 * Receives the tag of a picked swatch, font or background row (a colour, a font path or a position).
 */
public interface ColorPickListener {
    void onColorPicked(Object value);
}
