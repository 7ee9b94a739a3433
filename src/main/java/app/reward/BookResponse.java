/*
 * Holds the single book Gson reads from result.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of /book/get: one book.
 */
public final class BookResponse extends ApiResponse {
    @SerializedName("result")
    private BookInfo result;

    public final BookInfo getData() {
        // Null when the answer carries no result.
        return result;
    }
}
