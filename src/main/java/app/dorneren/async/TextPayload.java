/*
 * Payload that holds a single text string, can be parcelled and maps to the JSON key text. decode
 * ignores its argument and returns the stored text. The parcel carries only that string:
 * writeToParcel writes it and the creator reads it back.
 */
package app.dorneren.async;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class TextPayload extends Payload implements Parcelable {

    public static final Creator<TextPayload> CREATOR;

    static {
        final class TextPayloadCreator implements Parcelable.Creator<TextPayload> {
            @Override
            public TextPayload createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A null string read from the parcel fails the constructor's non-null check.
                return new TextPayload(parcel.readString());
            }

            @Override
            public TextPayload[] newArray(int i) {
                return new TextPayload[i];
            }
        }
        CREATOR = new TextPayloadCreator();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("text")
    private String text;

    @Override
    public String decode(String code) {
        // code must be non-null even though the result does not depend on it.
        Intrinsics.checkNotNullParameter(code, "code");
        return text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(text);
    }

    public TextPayload(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }
}
