/*
 * Unchecked exception that carries only a message, passed unchanged to RuntimeException.
 */
package app.reward;

public final class InvalidStateException extends RuntimeException {

    /**
     * 创建异常对象
     *
     * @param message 异常描述
     */
    public InvalidStateException(String message) {
        super(message);
    }
}
