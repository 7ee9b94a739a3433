/*
 * Error subclass carrying a message and a cause, both passed straight to Error.
 */
package app.reward;

public final class WrappedError extends Error {
	public WrappedError(final String message, final Throwable cause) {
		super(message, cause);
	}
}
