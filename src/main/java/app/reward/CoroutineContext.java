package app.reward;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 协程上下文：以 [Key] 为索引的 [Element2] 集合
 */
public interface CoroutineContext {
    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    <E extends Element2> E get( Key<E> key );

    public static interface Key<E extends Element2> {
    }

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * to current accumulator value and each element of this context.
     */
    <R> R fold( R initial, Function2<? super R, ? super Element2, ? extends R> operation1 );

    /**
     * 与另一个上下文合并，相同 key 时以参数中的元素为准
     */
    CoroutineContext plus( CoroutineContext context );

    /**
     * 协程上下文的元素
     */
    public static interface Element2 extends CoroutineContext {
        @Override
        <E extends Element2> E get( Key<E> key );

        Key<?> getKey();

        /**
         * Element2 的默认实现
         */
        final class ElementDefaults {
            /**
             * A single element folds by applying the operation exactly once.
             */
            public static <R> R fold2( Element2 b, R initial, Function2<? super R, ? super Element2, ? extends R> operation1 ) {
                Intrinsics.checkNotNullParameter(b, "this");
                Intrinsics.checkNotNullParameter(operation1, "operation");
                return operation1.invoke(initial, b);
            }

            public static <E extends Element2> E get2( Element2 b, Key<E> key ) {
                Intrinsics.checkNotNullParameter(b, "this");
                Intrinsics.checkNotNullParameter(key, "key");
                // The unchecked cast is valid only because the key matched.
                return Intrinsics.areEqual(b.getKey(), key) ? (E) b : null;
            }

            /**
             * 如果这个 Element 的 key 就是 key，返回空的上下文
             */
            public static CoroutineContext minusKey2( Element2 b, Key<?> key ) {
                Intrinsics.checkNotNullParameter(b, "this");
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing its own key leaves an empty context. Any other key leaves the element
                // unchanged.
                return  Intrinsics.areEqual(b.getKey(), key) ? EmptyContext.INSTANCE : b;
            }

            /**
             * 该元素与 context 合并后的新上下文
             */
            public static CoroutineContext plus3( Element2 b, CoroutineContext context ) {
                Intrinsics.checkNotNullParameter(b, "this");
                Intrinsics.checkNotNullParameter(context, "context");
                return Plus.plus2(b, context);
            }
        }
    }

    final class Plus {
        public static CoroutineContext plus2( CoroutineContext involve, CoroutineContext context ) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Folds each element of context onto involve, so an element of context replaces one
            // with the same key.
            return context != EmptyContext.INSTANCE ?
                    context.fold(involve, PlusAccumulator.INSTANCE) : involve; // context 为空时直接返回自身
        }
    }

    /**
     * 返回去掉 key 对应元素后的上下文
     */
    CoroutineContext minusKey( Key<?> key );
}
