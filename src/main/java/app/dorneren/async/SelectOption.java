/*
 * Immutable pairing of an option's index with its text, both final and set once.
 */
package app.dorneren.async;

/**
 * One choice of SelectItemDialog.
 */
public final class SelectOption {
    public final int index;
    public final String text;

    public SelectOption(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
