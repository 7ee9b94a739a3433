package app.reward;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * What the WeChat pay module keeps of the pays it starts, for WXPayEntryActivity to read when
 * WeChat answers: which pay started the last one (1: the VIP page, PayFragment; 2: the client's
 * own pay, answered as ClientPayCenter.Result) and each order under its prepay id.
 */
public final class PayCenter {
    public static volatile int payWay;

    public static final Map<String, PayOrder> orders = Collections.synchronizedMap(new HashMap<>());

    private PayCenter() {
    }
}
