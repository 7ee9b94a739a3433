/*
 * Gson model of the book list answer: result holds one Group per category, each pairing a Category
 * code and name with its BookInfo list. Missing lists read as empty lists, so callers can loop
 * without null checks.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Answer of /book/list/all: the book store, one group of books for each category.
 */
public final class PetGroup extends ApiResponse {
    @SerializedName("result")
    private List<Group> result;

    public final List<Group> getData() {
        return result == null ? Collections.<Group>emptyList() : result;
    }

    public static final class Group {
        @SerializedName("category")
        private Category category;

        @SerializedName("books")
        private List<BookInfo> books;

        /**
         * Null when the group came without a category; PetListAdapter then shows no name.
         */
        public final Category getCategory() {
            return category;
        }

        public final List<BookInfo> getBooks() {
            return books == null ? Collections.<BookInfo>emptyList() : books;
        }
    }

    public static final class Category {
        @SerializedName("code")
        private String code;

        @SerializedName("name")
        private String name;

        public final String getCode() {
            return code;
        }

        public final String getName() {
            return name;
        }
    }
}
