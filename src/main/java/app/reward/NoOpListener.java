/*
 * Supplies a LoadListener that ignores every result and reports false, plus a factory that hands
 * out one shared instance of it.
 */
package app.reward;

public class NoOpListener<R> implements LoadListener<R> {
  public static final NoOpListener<?> EMPTY = new NoOpListener<>();
  public static final ListenerFactory<?> EMPTY_FACTORY = new NoOpListenerFactory<>();

  @Override
  public boolean onLoadResult(Object resource, LoadListener.Adapter resData) {
    return false;
  }

  // Factory that returns the singleton no-op listener.
  public static class NoOpListenerFactory<R> implements ListenerFactory<R> {

    @Override
    public LoadListener<R> create(RequestContext request, boolean isRequestCritical) {
      // One shared instance can serve any R, because onLoadResult never uses R.
      return (LoadListener<R>) EMPTY;
    }
  }
}
