/*
 * Abstract base that is both a ListenerHub listener and a Component.
 */
package app.reward;

public abstract class BaseListenerAdapter implements ListenerHub.Listener, Component {

}
