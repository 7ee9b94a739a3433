package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /book/list/all: the book store, one group of books for each category.
 */
public final class AllBooksResponse extends BaseResponse {
    @SerializedName("result")
    private List<CategoryBooks> result;

    public final List<CategoryBooks> getData() {
        return result;
    }
}
