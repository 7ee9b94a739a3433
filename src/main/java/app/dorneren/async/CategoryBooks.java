/*
 * Holds a category and its book list, read from JSON through Gson field names and passed between
 * Android components as a Parcelable. writeToParcel and PetBooksCreator must keep the same order:
 * first the category, then the book count, then each book.
 */
package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryBooks implements Parcelable {
    @SerializedName("books")
    private List<BookInfo> books;
    @SerializedName("category")
    private Category category;

    public static final Creator<CategoryBooks> CREATOR = new PetBooksCreator();

    /**
     * Category must be non-null. The list is not checked here, but writeToParcel reads its size,
     * so an instance that is parceled needs a non-null list.
     */
    public CategoryBooks(Category categoryId, List<BookInfo> list) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.category = categoryId;
        this.books = list;
    }

    public final List<BookInfo> getBooks() {
        return this.books;
    }

    public final Category getCategory() {
        return this.category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.category.writeToParcel(parcel, flags);
        List<BookInfo> list = this.books;
        // The count goes first so createFromParcel knows how many books to read; an empty list
        // writes 0 and no books.
        parcel.writeInt(list.size());
        for (BookInfo bookData : list) {
            bookData.writeToParcel(parcel, flags);
        }
    }

    private static final class PetBooksCreator implements Creator<CategoryBooks> {
        @Override
        public CategoryBooks createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Category category = Category.CREATOR.createFromParcel(parcel);
            int size = parcel.readInt();
            // Capacity is the stored count; with a count of 0 the loop below reads nothing.
            ArrayList<BookInfo> list = new ArrayList<>(size);
            // each step reads one book into the list and returns the next index
            for (int index = 0; index != size; index = ParcelHelper.readNext(BookInfo.CREATOR, parcel, list, index, 1)) {
            }
            return new CategoryBooks(category, list);
        }

        @Override
        public CategoryBooks[] newArray(int size) {
            return new CategoryBooks[size];
        }
    }
}
