/*
 * Package-private enum of seven text animation kinds, usable only within this package.
 */
package com.ElbeRel.storymaker.models;

enum TextAnimation {
    EVAPORATE,
    SCALE,
    FADE,
    FALL,
    LINE,
    RAINBOW,
    TYPER
}
