/*
 * Deprecated interface that only combines hu1 and g9, declaring nothing itself.
 */
package app.dorneren.async;

@Deprecated
public interface LegacyPetListener extends hu1, g9 {
}
