/*
 * Turns a failed HTTP response into a readable message. readErrorMessage returns null for any 2xx
 * status. For any other status it builds a line with the URL and status code, then appends the
 * error body line by line. Closing the reader disconnects the wrapped connection, which lets it be
 * used with try-with-resources.
 */
package app.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpErrorReader implements Closeable
{
    @NonNull
    public final HttpURLConnection connection;
    
    public HttpErrorReader(@NonNull final HttpURLConnection connection) {
        this.connection = connection;
    }
    
    /**
     * Returns null for a 2xx response, otherwise a description of the failure
     * followed by the error body.
     */
    @Nullable
    public String readErrorMessage() {
        boolean successful;
        try {
            // Integer division maps 200 to 299 onto 2; an IOException while reading the status
            // counts as a failure instead of propagating.
            successful = this.connection.getResponseCode() / 100 == 2;
        }
        catch (IOException e) {
            successful = false;
        }
        if (successful) {
            return null;
        }
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch ");
            sb.append(this.connection.getURL());
            sb.append(". Failed with ");
            // getResponseCode is read again here; if it throws, the outer catch returns the
            // exception message instead.
            sb.append(this.connection.getResponseCode());
            sb.append('\n');
            // With no error body, only the header line is returned, still ending in a newline.
            if (this.connection.getErrorStream() == null) {
                return sb.toString();
            }
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.connection.getErrorStream()));
            final StringBuilder sb2 = new StringBuilder();
            try {
                while (true) {
                    final String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb2.append(line);
                    sb2.append('\n');
                }
            }
            finally {
                // Errors while closing are swallowed, so they cannot replace the body already read
                // or an exception raised while reading it.
                try {
                    bufferedReader.close();
                }
                catch (Exception ex) {}
            }
            return sb.toString() + sb2.toString();
        }
        catch (IOException e) {
            AppLog.error("get error failed ", e);
            // The exception message is returned in place of the usual header and body text.
            return e.getMessage();
        }
    }
    
    @Override
    public void close() {
        this.connection.disconnect();
    }
}
