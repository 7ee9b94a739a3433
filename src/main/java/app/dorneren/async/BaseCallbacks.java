/*
 * Abstract type joining four callback interfaces without implementing any of their methods.
 */
package app.dorneren.async;

public abstract class BaseCallbacks implements EventCallback, EventSource.Listener, StateHolder.Callback, StateCallback {

}
