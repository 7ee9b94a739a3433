/*
 * Lookup contract for instances, providers, sets and lazy handles, keyed by class and using the
 * dagger and javax.inject types.
 */
package app.dorneren.async;

import dagger.Lazy;
import javax.inject.Provider;
import java.util.Set;

public interface ServiceLocator {
    <T> T get(Class<T> type);
    <T> Provider<T> getProvider(Class<T> type);
    <T> Set<T> getSet(Class<T> type);
    <T> Provider<Set<T>> getSetProvider(Class<T> type);
    <T> Lazy<T> getLazy(Class<T> type);
}
