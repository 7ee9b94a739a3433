/*
 * Carries a list of search items parsed from the JSON result field and passes it between
 * components as a Parcelable. The parcel holds the item count followed by each item written by its
 * own writeToParcel. The creator reads the count first and then the items through
 * SearchItem.CREATOR.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchResult extends ApiResponse implements Parcelable {
    @SerializedName(value = "result")
    private List<SearchItem> results;
    public static final Parcelable.Creator<SearchResult> CREATOR = new ResultCreator();

    static class ResultCreator implements Parcelable.Creator {
        ResultCreator() {
        }

        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int size = parcel.readInt();
            // The list is presized to the count; with a count of 0 the loop never runs and the
            // result is empty.
            ArrayList<SearchItem> result = new ArrayList<>(size);
            int i = 0;
            while (i != size) {
                // The loop ends when the index returned by readItemInto equals the count read
                // first.
                i = ParcelUtil.readItemInto(SearchItem.CREATOR, parcel, result, i, 1);
            }
            return new SearchResult(result);
        }

        public Object[] newArray(int i) {
            return new SearchResult[i];
        }
    }

    public SearchResult(List<SearchItem> results) {
        super(0, 1);
        this.results = results;
    }

    public int describeContents() {
        return 0;
    }

    public final List<SearchItem> getResults() {
        return this.results;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<SearchItem> results = this.results;
        out.writeInt(results.size());
        Iterator iterator = results.iterator();
        while (iterator.hasNext()) {
            ((SearchItem) iterator.next()).writeToParcel(out, flags);
        }
    }
}
