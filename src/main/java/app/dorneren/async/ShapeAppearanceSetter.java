/*
 * Implemented by objects whose shape appearance can be replaced with a given ShapeAppearance.
 */
package app.dorneren.async;

public interface ShapeAppearanceSetter {
    void setShapeAppearanceModel(ShapeAppearance shapeAppearance);
}
