/*
 * Builds the Main coroutine dispatcher once, when the class loads. Static blocks run in source
 * order, so the fast service loader property is set before the second block loads every
 * DispatcherFactory service, keeps the one with the highest load priority and asks it for the
 * dispatcher. If creation fails or no factory is found, IllegalStateException is thrown from class
 * initialization.
 */
package app.reward;

import kotlinx.coroutines.MainCoroutineDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

public final class MainDispatcher {
    static {
        CommonUtils.setSystemProperty(
                "kotlinx.coroutines.fast.service.loader", true
        );
    }

    @NonNull
    public static final MainCoroutineDispatcher MAIN_DISPATCHER;

    static {
        MainCoroutineDispatcher dispatcher = null;
        try {
            List<DispatcherFactory> factories =
                    SequenceUtils.toList(SequenceUtils2.asSequence(
                            LayerTypeNames.loadServices()
                    ));
            // pick the factory with the highest load priority
            @Nullable DispatcherFactory factory = null;
            // Ties keep the earlier factory, because only a strictly higher priority replaces it;
            // with priorities 0, 2, 2 the first factory of priority 2 wins.
            Iterator<DispatcherFactory> iterator = factories.iterator();
            if (iterator.hasNext()) {
                factory = iterator.next();
                if (iterator.hasNext()) {
                    int highest = factory.getLoadPriority();
                    do {
                        DispatcherFactory nextValue = iterator.next();
                        int priority = nextValue.getLoadPriority();
                        if (highest < priority) {
                            factory = nextValue;
                            highest = priority;
                        }
                    } while (iterator.hasNext());
                }
            }

            DispatcherFactory bestFactory;
            if ((bestFactory = factory) != null) {
                try {
                    // All factories are passed in. On failure, hintOnError runs and an
                    // IllegalStateException carrying the original cause is thrown.
                    dispatcher = bestFactory.createDispatcher(factories);
                } catch (Throwable e) {
                    bestFactory.hintOnError();
                    throw new IllegalStateException("Failed to create the Main dispatcher", e);
                }
            }

            if (dispatcher == null) {
                throw new IllegalStateException(
                        "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'"
                );
            }
        } catch (final Throwable e) {
            throw e;
        }

        MAIN_DISPATCHER = dispatcher;
    }
}
