package app.reward;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public HttpStatusException(String message, int statusCode, @Nullable Throwable cause) {
        // The code is appended to the message, e.g. "Not Found, status code: 404".
        super(message + ", status code: " + statusCode, cause);
    }
}
