/*
 * Wraps one synchronous parse of an animation composition from a JSON stream, keyed by cacheKey,
 * as a Callable so it can be submitted to an executor; call delegates to
 * CompositionFactory.fromJsonInputStreamSync and returns its Result unchanged.
 */
package app.reward;

import app.dorneren.async.AnimationComposition;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class CompositionStreamLoader implements Callable<Result<AnimationComposition>> {

    public final InputStream stream;

    public final String cacheKey;

    public CompositionStreamLoader(final InputStream inputStream, final String cacheKey) {
        this.stream = inputStream;
        this.cacheKey = cacheKey;
    }

    @Override
    public Result<AnimationComposition> call() {
        return CompositionFactory.fromJsonInputStreamSync(this.stream, this.cacheKey);
    }
}
