/*
 * Unchecked exception carrying an HTTP status code and appending it to the message, so "Not Found"
 * with 404 reads "Not Found, status code: 404".
 */
package app.reward;

import androidx.annotation.Nullable;

public final class HttpStatusException extends RuntimeException {
    /**
     * The HTTP status code, e.g. 404.
     */
    public final int code;

    public HttpStatusException(String message, int statusCode, @Nullable Throwable cause) {
        super(message + ", status code: " + statusCode, cause);
        this.code = statusCode;
    }
}
