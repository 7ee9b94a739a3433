package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /book/list/all: the book store, one group of books for each category.
 */
public final class AllBooksResponse extends ApiResponse {
    @SerializedName("result")
    private List<CategoryBooks> result;

    public final List<CategoryBooks> getData() {
        return result;
    }
}
