package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Answer of /book/list/my and /book/list/active: the user's books, or the ones in use.
 */
public final class UserBooksResponse extends ApiResponse {
    @SerializedName("result")
    private List<BookInfo> result;

    public final List<BookInfo> getResults() {
        return result == null ? Collections.<BookInfo>emptyList() : result;
    }
}
