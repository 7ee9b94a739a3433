/*
 * Chain of steps whose input and output types are both T.
 */
package app.reward;

import java.util.List;

public abstract class ProcessorChain<T> extends BaseChain<T, T> {
    public ProcessorChain(List<? extends ChainStep<T>> list) {
        super(list);
    }
}
