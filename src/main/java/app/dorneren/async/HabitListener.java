/*
 * Marker interface that adds nothing to BaseListener and only gives habit listeners their own
 * type.
 */
package app.dorneren.async;

public interface HabitListener extends BaseListener {
}
