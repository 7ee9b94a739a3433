/*
 * A response wrapper that holds a Books value under the JSON key "result" and can also be sent in
 * a Parcel. Only the Books value is written. createFromParcel reads it back and rebuilds the
 * wrapper through the constructor, which again passes 0 and 1 to the superclass.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 包装 result 字段的可序列化响应
 */
public final class ResultParcelable extends ApiResponse implements Parcelable {

    @SerializedName("result")
    private Books result;

    public final Books getResult() {
        return this.result;
    }

    public ResultParcelable( Books result ) {
        super(0, 1);
        // A null argument throws here, so objects built through this constructor start with a
        // non-null result.
        Intrinsics.checkNotNullParameter(result, "books");
        this.result = result;
    }

    public static final Parcelable.Creator<ResultParcelable> CREATOR;

    private static final class ResultCreator implements Parcelable.Creator<ResultParcelable> {

        @Override
        public ResultParcelable createFromParcel( Parcel p ) {
            Intrinsics.checkNotNullParameter(p, "parcel");
            return new ResultParcelable(Books.CREATOR.createFromParcel(p));
        }

        @Override
        public ResultParcelable[] newArray( int i ) {
            return new ResultParcelable[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel out, int arg1 ) {
        Intrinsics.checkNotNullParameter(out, "out");
        result.writeToParcel(out, arg1);
    }

    static {
        CREATOR = new ResultCreator();
    }
}
