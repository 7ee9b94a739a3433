/*
 * The fold step that CoroutineContext.Plus uses to add each element of the right-hand context to
 * the accumulated left one. It drops any element with the same key, then appends the new element
 * while keeping a ContinuationInterceptor, if present, as the outermost element.
 */
package app.reward;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PlusAccumulator extends Lambda<CoroutineContext> implements Function2<CoroutineContext, CoroutineContext.Element2, CoroutineContext> {
    public static final PlusAccumulator INSTANCE = new PlusAccumulator();

    public PlusAccumulator() {
        super(2);
    }

    @Override
    public CoroutineContext invoke( CoroutineContext left, CoroutineContext.Element2 element ) {
        CoroutineContext combined = left;
        CoroutineContext.Element2 involve = element;
        Intrinsics.checkNotNullParameter(combined, "acc");
        Intrinsics.checkNotNullParameter(involve, "element");
        // Removing the same key first means the incoming element replaces an existing one instead
        // of sitting next to it.
        CoroutineContext left2 = combined.minusKey(involve.getKey());
        EmptyContext empty = EmptyContext.INSTANCE;
        if( left2 == empty ) {
            combined = involve;
        } else {
            int i = ContinuationInterceptor.MARKER;
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
            ContinuationInterceptor Interceptor = (ContinuationInterceptor) left2.get(interceptorKey);
            if( Interceptor == null ) {
                combined = new CombinedContext(left2, involve); // 没有调度者，直接把元素接在剩余上下文后
            } else {
                CoroutineContext finalCan = left2.minusKey(interceptorKey);
                if( finalCan == empty ) { // 元素只有调度者
                    combined = new CombinedContext(involve, Interceptor);
                } else {
                    // Example: an accumulator holding A and interceptor I, plus element N, gives
                    // finalCan = A and the result ((A, N), I).
                    combined = new CombinedContext(new CombinedContext(finalCan, involve), Interceptor); // 元素是剩余元素 + involve + 调度者
                }
            }
        }
        return combined;
    }
}
