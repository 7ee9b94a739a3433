/*
 * Coroutine context element that carries a Throwable under its own key, so code holding a context
 * can look it up with ExceptionElement.Key. Every context operation is delegated to the element
 * default implementations, which treat one element as a single-entry context.
 */
package app.reward;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;

public final class ExceptionElement implements CoroutineContext.Element {
  /**
   * Single shared key. ExceptionKey does not override equals, so key lookups match only this
   * instance.
   */
  public static final ExceptionKey Key = new ExceptionKey(null);

  public final Throwable cause;

  public ExceptionElement(Throwable cause) {
    this.cause = cause;
  }

  @Override
  public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
  }

  @Override
  public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
    return CoroutineContext.Element.DefaultImpls.get(this, key);
  }

  @Override
  public CoroutineContext.Key<?> getKey() {
    return Key;
  }

  @Override
  public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
    return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    return CoroutineContext.Element.DefaultImpls.plus(this, context);
  }

  public static final class ExceptionKey implements CoroutineContext.Key<ExceptionElement> {
    /**
     * The marker parameter is ignored; the shared key is built with null.
     */
    public ExceptionKey(DefaultConstructorMarker marker) {
    }
  }
}
