package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /book/get: one book with its details.
 */
public final class BookResponse extends ApiResponse {
    @SerializedName("result")
    private BookInfo result;

    public final BookInfo getData() {
        return result;
    }
}
