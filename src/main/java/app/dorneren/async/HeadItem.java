/*
 * A list head that can never move and throws whenever asked whether it can be removed.
 */
package app.dorneren.async;

public class HeadItem extends Select {
    @Override
    public boolean canMove() {
        return false;
    }

    @Override
    public boolean canRemove() {
        throw new IllegalStateException("head cannot be removed".toString());
    }
}
