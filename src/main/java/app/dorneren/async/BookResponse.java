package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /book/get: one book with its details.
 */
public final class BookResponse extends BaseResponse {
    @SerializedName("result")
    private BookInfo result;

    public final BookInfo getData() {
        return result;
    }
}
