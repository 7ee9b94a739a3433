/*
 * Names the two color spaces the code tells apart: sRGB and Display P3.
 */
package app.reward;

public enum ColorSpaceKind {

    SRGB,

    DISPLAY_P3
}
