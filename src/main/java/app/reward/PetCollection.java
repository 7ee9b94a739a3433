/*
 * Joins CoroutineScope and ElementSender into one type and declares no members of its own.
 */
package app.reward;

import kotlinx.coroutines.CoroutineScope;

public interface PetCollection<E> extends CoroutineScope, ElementSender<E> {
}
