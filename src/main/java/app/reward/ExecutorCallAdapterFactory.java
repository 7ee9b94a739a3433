/*
 * Adapts Retrofit service methods whose return type resolves to HttpCall so that enqueued
 * callbacks are handed to a chosen executor. get declines other types by returning null and
 * rejects an unparameterized HttpCall with an exception. The returned adapter reports the response
 * type and, unless the method opts out, wraps each call in ExecutorCallbackCall. That wrapper
 * forwards cancellation, cloning and request access to the wrapped call and reposts success and
 * failure callbacks through the executor.
 */
package app.reward;

import retrofit2.SkipCallbackExecutor;
import retrofit2.Retrofit;
import retrofit2.CallAdapter;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

/**
 * Wraps calls so that their callbacks are delivered on the given executor, unless the
 * method is annotated with {@link SkipCallbackExecutor}.
 */
public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Receives callbacks for every adapted call except those on methods that opt out.
     */
    final public Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory cannot handle the type, so Retrofit tries the
        // next registered factory.
        if (Utils.f(type) != HttpCall.class) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Derived from the parameterized type at index 0; this is the value the adapter's a()
        // reports.
        final Type responseType = Utils.e(0, (ParameterizedType) type);

        // When Utils.i reports true for these annotations and SkipCallbackExecutor, the executor
        // stays null and b() hands back the original call unwrapped.
        final Executor adapterExecutor = Utils.i(annotations, SkipCallbackExecutor.class) ? null : callbackExecutor;

        return new CallAdapter<Object, HttpCall<?>>() {
            @Override
            public Type a() {
                return responseType;
            }

            @Override
            public HttpCall<Object> b(HttpCall<Object> call) {
                return (adapterExecutor == null) ? call : new ExecutorCallbackCall<>(adapterExecutor, call);
            }
        };
    }

    /**
     * isCanceled, cancel, clone and request go straight to delegate; only enqueue changes
     * behaviour, moving both callback kinds onto callbackExecutor.
     */
    public static final class ExecutorCallbackCall<T> implements HttpCall<T> {
        public final Executor callbackExecutor;
        public final HttpCall<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, HttpCall<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            // The inner callback runs on whatever thread the delegate uses, so each outcome is
            // posted to callbackExecutor before the caller's callback sees it.
            delegate.enqueue(new Callback<T>() {
                @Override
                public void b(final HttpCall<T> call, final Response<T> response) {
                    callbackExecutor.execute(new ResponseRunnable(this, callback, response));
                }

                @Override
                public void a(HttpCall<T> call, final Throwable t) {
                    callbackExecutor.execute(new FailureRunnable(this, callback, t));
                }
            });
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public HttpCall<T> clone() {
            // The clone wraps a fresh delegate clone but keeps the same executor, so the copy
            // delivers callbacks the same way.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }
    }
}
