/*
 * Wraps a list of QueryItem under the JSON key result and makes it Parcelable. writeToParcel
 * writes the item count followed by each item, and CREATOR reads them back in the same order, so
 * both sides must stay in step; reading rebuilds the list as a new ArrayList.
 */
package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class QueryResults extends ApiResponse implements Parcelable {
    @SerializedName("result")
    private List<QueryItem> results;

    public QueryResults(List<QueryItem> results) {
        super(0, 1);
        this.results = results;
    }

    public final List<QueryItem> getResults() {
        return this.results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<QueryItem> obj = this.results;
        out.writeInt(obj.size());
        for (QueryItem item : obj) {
            item.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<QueryResults> CREATOR = new Parcelable.Creator<QueryResults>() {
        @Override
        public QueryResults createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // The count written first sizes the list and bounds the loop, so a count of 3 reads
            // exactly three items.
            int size = in.readInt();
            ArrayList<QueryItem> list = new ArrayList<>(size);

            for (int i = 0; i != size; ++i) {
                list.add(QueryItem.CREATOR.createFromParcel(in));
            }

            return new QueryResults(list);
        }

        @Override
        public QueryResults[] newArray(int size) {
            return new QueryResults[size];
        }
    };

}
