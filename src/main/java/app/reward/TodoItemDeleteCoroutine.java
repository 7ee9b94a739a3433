/*
 * Suspend lambda of two arguments that deletes one ShopItem when run. invoke ignores its scope
 * argument, builds a fresh instance around the same item and the given continuation, and runs its
 * body at once. The body has no suspension point, so it completes in that call and returns Unit.
 */
package app.reward;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.renretro.dorneren.page.function.todo.TodoItemAdapter$onBindViewHolder$3$1", f = "TodosFragment.kt", l = {}, m = "invokeSuspend")
public final class TodoItemDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShopItem todoItem;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((TodoItemDeleteCoroutine) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets its own instance, so the lambda can be invoked more than once.
        return (Continuation<Unit>) (Continuation) new TodoItemDeleteCoroutine(this.todoItem, (Continuation) continuation);
    }

    public TodoItemDeleteCoroutine(ShopItem todoItemWrapper, Continuation<? super TodoItemDeleteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.todoItem = todoItemWrapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before anything is deleted.
        ResultKt.throwOnFailure(result);
        this.todoItem.delete();
        return Unit.INSTANCE;
    }
}
