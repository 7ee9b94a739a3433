package app.dorneren.async;

/**
 * A value that a session manager is set up with, told apart by its tag.
 */
public final class TaggedValue {
    public final int tag;

    public TaggedValue(int tag) {
        this.tag = tag;
    }
}
