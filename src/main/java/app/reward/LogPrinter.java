/*
 * Logger for LoggingInterceptor that passes every message to ProtocolMapper.log under
 * ProtocolMapper.DEFAULT, with fixed extra arguments.
 */
package app.reward;

public final class LogPrinter implements LoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        ProtocolMapper.Companion companion = ProtocolMapper.Companion;
        ProtocolMapper.log(ProtocolMapper.DEFAULT, message, 0, null, 6, null);
    }
}
