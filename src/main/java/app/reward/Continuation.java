package app.reward;

import kotlin.coroutines.CoroutineContext;

/** 一个可以被暂停或恢复执行的协程体。 */
public interface Continuation<T> {
  /** 恢复协程执行 */
  void resumeWith(Object result);

  /** 协程上下文 */
  CoroutineContext getContext();
}
