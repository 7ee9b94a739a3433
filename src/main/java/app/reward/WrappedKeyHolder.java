/*
 * An action listener that only holds the KeyOwner given at construction.
 */
package app.reward;

import app.dorneren.async.ActionListener;

public class WrappedKeyHolder implements ActionListener {

    public final KeyOwner keyData;

    public WrappedKeyHolder(KeyOwner keyOwner) {
        this.keyData = keyOwner;
    }
}
