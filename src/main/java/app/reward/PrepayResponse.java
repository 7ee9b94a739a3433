/*
 * Holds the prepay result that Gson reads from the server's JSON and exposes each of its strings
 * through a read-only getter.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /payment/wechat/prepay: the order made for the item and the values the WeChat pay
 * request is built from.
 */
public final class PrepayResponse extends ApiResponse {
    /**
     * Null when the JSON carries no result object, so callers must check it before reading the
     * order.
     */
    @SerializedName("result")
    private Prepay result;

    public final Prepay getResult() {
        return result;
    }

    /**
     * Each field stays null when its key is missing from the JSON.
     */
    public static final class Prepay {
        @SerializedName("orderId")
        private String orderId;

        @SerializedName("appid")
        private String appId;

        @SerializedName("partnerid")
        private String partnerId;

        @SerializedName("prepayid")
        private String prepayId;

        /**
         * Named packageValue because package is a Java keyword; the SerializedName keeps the JSON
         * key as package.
         */
        @SerializedName("package")
        private String packageValue;

        @SerializedName("noncestr")
        private String nonceStr;

        /**
         * Kept as a string exactly as sent; it is never parsed into a number.
         */
        @SerializedName("timestamp")
        private String timeStamp;

        @SerializedName("sign")
        private String sign;

        public final String getOrderId() {
            return orderId;
        }

        public final String getAppId() {
            return appId;
        }

        public final String getPartnerId() {
            return partnerId;
        }

        public final String getPrepayId() {
            return prepayId;
        }

        public final String getPackageValue() {
            return packageValue;
        }

        public final String getNonceStr() {
            return nonceStr;
        }

        public final String getTimeStamp() {
            return timeStamp;
        }

        public final String getSign() {
            return sign;
        }
    }
}
