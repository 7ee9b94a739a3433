/*
 * Declares an indexed source of items: a count plus lookup by position.
 */
package app.dorneren.async;

public interface ItemProvider<T> {

    int getCount();

    T getItem(int i);
}
