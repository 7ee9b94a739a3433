package app.reward;

import org.json.JSONObject;

/**
 * The init config the server sends from /einit; the same short keys are used when it is cached
 * under "key_init_config".
 */
public class InitConfig {
    public String appkey;
    /** The event after which Umeng is started. */
    public String eventKey;
    public String registerEvent;
    public String paymentEvent;
    /** The event after which "xh_main" is reported. */
    public String ma;
    public String channel;
    public String cpid;
    public String aid;
    public String cid;
    public String content;

    public static InitConfig parse(JSONObject json) {
        InitConfig config = new InitConfig();
        config.appkey = json.optString("appkey");
        config.eventKey = json.optString("key");
        config.registerEvent = json.optString("re");
        config.paymentEvent = json.optString("pa");
        config.ma = json.optString("ma");
        config.channel = json.optString("channel");
        config.cpid = json.optString("cpid");
        config.aid = json.optString("aid");
        config.cid = json.optString("cid");
        config.content = json.optString("content");
        return config;
    }
}
