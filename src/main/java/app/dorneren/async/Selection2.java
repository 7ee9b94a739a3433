/*
 * Holds an index with a ResultEntry array; the array is stored uncopied.
 */
package app.dorneren.async;

public class Selection2 {
    public final int index;

    public final ResultEntry[] entries;

    @Deprecated
    public Selection2(int index, ResultEntry[] entries) {
        this.index = index;
        this.entries = entries;
    }
}
