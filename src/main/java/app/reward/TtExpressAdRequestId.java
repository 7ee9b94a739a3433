/*
 * Reads a TTNativeExpressAd's request id from its media extra info under request_id, and caches it
 * until the cached value is null or empty.
 */
package app.reward;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 穿山甲 {@link TTNativeExpressAd} 对象的请求Id
 */
public class TtExpressAdRequestId extends RequestIdProvider<TTNativeExpressAd> {

    public TtExpressAdRequestId(TTNativeExpressAd requester) {
        super(requester);
    }

    @Override
    public String getRequestId() {
        if (requestId == null || requestId.isEmpty()) {
            requestId = (String) ad.getMediaExtraInfo().get("request_id");
        }
        return requestId;
    }
}
