/*
 * Item record read from JSON through Gson field names and passed between Android components as a
 * Parcelable. writeToParcel and PetItemCreator must write and read the nine fields in one order:
 * id, code, amount, url, preUrl, owned, mode, textColor, vip. Only owned can change, through
 * setOwned, while copyAsOwned builds a new copy with owned set to true.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class FingerTask implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when rebuilding instances from a Parcel.
     */
    public static final Creator<FingerTask> CREATOR = new PetItemCreator();
    @SerializedName("preUrl")
    private final String preUrl;
    @SerializedName("url")
    private final String url;
    @SerializedName("code")
    private final String code;
    @SerializedName("textColor")
    private final String textColor;
    @SerializedName("id")
    private final int id;
    /**
     * The JSON key getMode fills mode; isModeOne and isModeTwo compare it to 1 and 2, so any other
     * value makes both false.
     */
    @SerializedName("getMode")
    private final int mode;
    @SerializedName("amount")
    private final int amount;
    /**
     * isVip is read as an int, not a boolean, and getVipFlag returns it unchanged.
     */
    @SerializedName("isVip")
    private final int vip;
    @SerializedName("isOwned")
    private boolean owned;

    public FingerTask(int id, String code, int amount, String url, String previewUrl, boolean owned, int mode, String textColor, int vip) {
        // code, url and previewUrl must be non-null, and a null fails here with the parameter's
        // name; textColor may be null.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        this.id = id;
        this.code = code;
        this.amount = amount;
        this.url = url;
        this.preUrl = previewUrl;
        this.owned = owned;
        this.mode = mode;
        this.textColor = textColor;
        this.vip = vip;
    }

    public final FingerTask copyAsOwned() {
        return new FingerTask(id, code, amount, url, preUrl, true, mode, textColor, vip);
    }

    public final int getId() {
        return id;
    }

    public final String getCode() {
        return code;
    }

    public final String getPreUrl() {
        return preUrl;
    }

    public final int getAmount() {
        return amount;
    }

    public final String getTextColor() {
        return textColor;
    }

    public final String getUrl() {
        return url;
    }

    public final boolean isModeTwo() {
        return mode == 2;
    }

    public final boolean isModeOne() {
        return mode == 1;
    }

    public final boolean isOwned() {
        return owned;
    }

    public final int getVipFlag() {
        return vip;
    }

    public final void setOwned(boolean owned) {
        this.owned = owned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(code);
        out.writeInt(amount);
        out.writeString(url);
        out.writeString(preUrl);
        // The boolean is written as an int, and the creator reads any non-zero value back as true.
        out.writeInt(owned ? 1 : 0);
        out.writeInt(mode);
        out.writeString(textColor);
        out.writeInt(vip);
    }

    static final class PetItemCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads follow the write order in
            // writeToParcel; a null code, url or preUrl read back fails the constructor checks.
            return new FingerTask(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            // Typed array so Android can fill a FingerTask[] from a Parcel.
            return new FingerTask[size];
        }
    }
}
