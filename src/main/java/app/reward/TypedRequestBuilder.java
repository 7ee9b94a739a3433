package app.reward;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.RequestManager;
import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

/**
 * Subclass of Glide's RequestBuilder whose overrides cast each result back to TypedRequestBuilder,
 * so chained calls keep this builder type. The cast holds because the superclass returns either
 * this object or a clone of it, and Object.clone keeps the runtime class. Most overrides forward
 * to the superclass method of the same name. The exceptions are: the Object and String load
 * overloads call loadGeneric, b forwards to apply, lock sets isLocked itself, e_4 returns clone, d
 * calls y, and transform calls the two-argument transform.
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder {
    public TypedRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManager,
                               @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions B(boolean flag) {
        return (TypedRequestBuilder) super.B(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder C(@Nullable RequestListener listener) {
        return (TypedRequestBuilder) super.C(listener);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder apply(@NonNull BaseRequestOptions requestOptions) {
        return (TypedRequestBuilder) super.apply(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder K(@Nullable RequestListener listener) {
        return (TypedRequestBuilder) super.K(listener);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Only the Integer resource overload goes through super.load; the Object and String
        // overloads below call loadGeneric directly.
        return (TypedRequestBuilder) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Object o) {
        // Calling loadGeneric directly means only what loadGeneric does applies to these models,
        // not any other step super.load might add.
        return (TypedRequestBuilder) loadGeneric(o);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable String o) {
        return (TypedRequestBuilder) loadGeneric(o);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return (TypedRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder transition(@NonNull TransitionOptions transition) {
        return (TypedRequestBuilder) super.transition(transition);
    }

    @Override
    @CheckResult
    public TypedRequestBuilder<TranscodeType> clone() {
        // The copy is a separate builder, so changing it leaves this one as it was.
        return (TypedRequestBuilder) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions b(@NonNull BaseRequestOptions requestOptions) {
        // This forwards to super.apply instead of a method of the same name, so it gives the same
        // result as apply above.
        return (TypedRequestBuilder) super.apply(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions d() {
        return (TypedRequestBuilder) y(DownsampleStrategy.c, new ge());
    }

    @CheckResult
    @Override
    public BaseRequestOptions e_4() {
        // Returns a copy instead of this builder, so later changes to the result do not reach the
        // original.
        return clone();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (TypedRequestBuilder) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions g(@NonNull uo value) {
        return (TypedRequestBuilder) super.g(value);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (TypedRequestBuilder) super.downsample(strategy);
    }

    @NonNull
    @Override
    public BaseRequestOptions lock() {
        // Sets the flag directly and returns this without calling super.lock, so no cast or copy
        // is involved.
        isLocked = true;
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions k(boolean flag) {
        return (TypedRequestBuilder) super.k(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions l() {
        return (TypedRequestBuilder) super.l();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions m() {
        return (TypedRequestBuilder) super.m();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions n() {
        return (TypedRequestBuilder) super.n();
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions override(int width, int height) {
        return (TypedRequestBuilder) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions q(@DrawableRes int resourceId) {
        return (TypedRequestBuilder) super.q(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (TypedRequestBuilder) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (TypedRequestBuilder) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions u(@NonNull zb0 value) {
        return (TypedRequestBuilder) super.u(value);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // @FloatRange only documents the expected 0-to-1 range; the annotation does not check the
        // value at run time.
        return (TypedRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions w(boolean flag) {
        return (TypedRequestBuilder) super.w(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public BaseRequestOptions transform(@NonNull Transformation transformation) {
        // Passes true as the second argument of the two-argument transform instead of forwarding
        // to a single-argument super.transform.
        return (TypedRequestBuilder) transform(transformation, true);
    }
}
