/* Stand-in for the win.opensdk ad SDK (not served by any registry): why an ad request failed. */
package com.win.opensdk;

public class PBError {

    private final int code;
    private final String msg;

    PBError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
