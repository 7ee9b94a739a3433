/*
 * Message-only exception in the NoSuchElementException family, so handlers that catch that type
 * also catch this one.
 */
package app.reward;

import java.util.NoSuchElementException;

public final class NoSuchItemException extends NoSuchElementException {

    /**
     * 创建异常对象
     *
     * @param message 异常描述
     */
    public NoSuchItemException(String message) {
        super(message);
    }
}
