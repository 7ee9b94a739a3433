/*
 * Timeout tied to one socket. It supplies a SocketTimeoutException with the message "timeout" and
 * closes the socket when asked.
 */
package app.dorneren.async;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketTimeout extends BaseTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // The cause is attached only when present, so the original IOException stays reachable
        // from the timeout.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public void closeSocket() {
        // Close failures are logged at WARNING rather than thrown, so closing a timed-out socket
        // raises no second exception from an ordinary failure.
        try {
            this.socket.close();
        } catch (Exception e) {
            Logger logger = Logs.logger;
            Level level = Level.WARNING;
            StringBuilder message = StringBuilders.of("Failed to close timed out socket ");
            message.append(this.socket);
            logger.log(level, message.toString(), e);
        } catch (AssertionError error) {
            if (SocketErrors.isIgnorable(error)) {
                Logger logger2 = Logs.logger;
                Level level2 = Level.WARNING;
                StringBuilder message2 = StringBuilders.of("Failed to close timed out socket ");
                message2.append(this.socket);
                logger2.log(level2, message2.toString(), error);
                return;
            }
            throw error;
        }
    }
}
