package app.reward;

import org.json.JSONObject;

/**
 * One WeChat subscription item of the "subscribe/wechat/items" list; price is in fen.
 */
public final class AdItemParser {
    public final String id;
    public final String title;
    public final int price;
    public final boolean isDefault;

    public AdItemParser(JSONObject item) {
        id = item.optString("id");
        title = item.optString("title");
        price = item.optInt("price");
        isDefault = item.optBoolean("is_default");
    }
}
