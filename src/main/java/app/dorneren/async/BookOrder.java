package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

/**
 * Body of /item/purchase for a book. name and cover go along when the book is used straight
 * after the purchase.
 */
public final class BookOrder {
    @SerializedName("bookCode")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("cover")
    private final String cover;

    public BookOrder(String id) {
        this(id, null, null);
    }

    public BookOrder(String id, String name, String cover) {
        this.id = id;
        this.name = name;
        this.cover = cover;
    }

    public final String id() {
        return id;
    }

    public final String name() {
        return name;
    }

    public final String cover() {
        return cover;
    }
}
