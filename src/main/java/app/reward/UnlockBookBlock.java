package app.reward;

import app.dorneren.async.BookDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched on the book detail model's scope once the unlock ad has rewarded:
 * unlocks the book on the server (UnlockBookCoroutine).
 */
public final class UnlockBookBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BookDetailViewModel viewModel;
    public final String bookId;

    public UnlockBookBlock(BookDetailViewModel viewModel, String bookId, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.bookId = bookId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new UnlockBookCoroutine(viewModel, bookId).run(continuation);
    }
}
