package app.reward;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /book/quotes: the book's pages. They are stored as sent and read back by
 * BookContentManager.getBooksForCode, so they stay raw JSON here.
 */
public final class QuotesResponse extends ApiResponse {
    @SerializedName("result")
    private JsonArray result;

    public final JsonArray getData() {
        return result == null ? new JsonArray() : result;
    }
}
