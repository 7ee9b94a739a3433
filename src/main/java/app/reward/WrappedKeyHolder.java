package app.reward;

/**
 * Holds a KeyOwner reference and adds no behaviour of its own.
 */
public class WrappedKeyHolder implements ActionListener {

    public final KeyOwner keyData;

    public WrappedKeyHolder(KeyOwner keyOwner) {
        this.keyData = keyOwner;
    }
}
