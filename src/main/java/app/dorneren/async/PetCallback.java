/*
 * Deprecated callback with one method for selection and one for dismissal.
 */
package app.dorneren.async;

@Deprecated
public interface PetCallback {
    void onSelected();

    void onDismissed();
}
