/*
 * Item lifecycle contract: create a state object, bind an item with a prepare op, and recycle the
 * item.
 */
package app.reward;

public interface ViewHolderCallback<E> {

    Object createState();

    SymbolValue bindItem(E item, LinkedNode.PrepareOp state);

    void recycleItem(E item);
}
