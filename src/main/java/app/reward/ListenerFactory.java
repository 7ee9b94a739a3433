/*
 * Single-method factory making a ViewTransition from a request context and success flag.
 */
package app.reward;

public interface ListenerFactory<R> {

     ViewTransition<R> create(RequestContext request, boolean success);
 
 }
