/*
 * Provider that builds a new gm2 on each get from four injected providers.
 */
package app.dorneren.async;

import java.util.concurrent.Executor;

public final class ServiceFactoryProvider implements pr1 {
    public final pr1<Executor> executorProvider;
    public final pr1<i80> dispatcherProvider;
    public final pr1<vm2> viewModelProvider;
    public final pr1<p62> repositoryProvider;

    public ServiceFactoryProvider(pr1<Executor> executorProvider, pr1<i80> dispatcherProvider,
                           pr1<vm2> viewModelProvider,
                           pr1<p62> repositoryProvider) {
        this.executorProvider = executorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.viewModelProvider = viewModelProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call asks every provider once, in the order executor, dispatcher, view model,
     * repository, and returns a fresh gm2; whether those values are shared between calls depends
     * on the providers.
     */
    @Override
    public Object get() {
        Executor executor = this.executorProvider.get();
        i80 dispatcher = this.dispatcherProvider.get();
        vm2 viewModel = this.viewModelProvider.get();
        p62 repository = this.repositoryProvider.get();
        return new gm2(executor, dispatcher, viewModel, repository);
    }
}
