/*
 * Coroutine body that hands its PhotoPreviewActivity to hideLoadingAfterTimeout and returns that
 * suspend call's result.
 */
package app.dorneren.async;

import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched on the photo preview's lifecycle scope while its unlock video loads
 * (PhotoLoadingTimeout).
 */
public final class LoadingTimeoutBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PhotoPreviewActivity activity;

    public LoadingTimeoutBlock(PhotoPreviewActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The result may be the coroutine suspension marker; the continuation then resumes the
        // coroutine once the timeout finishes.
        return PhotoLoadingTimeoutKt.hideLoadingAfterTimeout(activity, continuation);
    }
}
