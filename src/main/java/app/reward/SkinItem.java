/*
 * Holds one pet skin, parsed by Gson from the listed JSON keys and passed between screens as a
 * Parcelable. The getters make display choices: the name by device language, the image by which
 * URL is present. writeToParcel and CREATOR must keep the same field order, which is also the
 * constructor's parameter order.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class SkinItem implements Parcelable {

    @SerializedName("code")
    private final String code;

    @SerializedName("name")
    private final String name;

    @SerializedName("enName")
    private final String enName;

    @SerializedName("amount")
    private final int amount;

    @SerializedName("showUrl")
    private final String showUrl;

    @SerializedName("coverUrl")
    private final String coverUrl;

    @SerializedName("skinAdNum")
    private int skinAdNum;

    @SerializedName("isOwned")
    private final boolean owned;

    /**
     * Stored as an int from the isVip key; isVip treats only 1 as VIP.
     */
    @SerializedName("isVip")
    private final int vipFlag;

    /**
     * code and showUrl must be non-null; the other strings may be null and are handled by the
     * getters.
     */
    public SkinItem(String name, String code, String enName, int amount, String showUrl, String coverUrl,
                    boolean owned, int vipFlag, int skinAdNum ) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(showUrl, "showUrl");
        this.name = name;
        this.code = code;
        this.enName = enName;
        this.amount = amount;
        this.showUrl = showUrl;
        this.coverUrl = coverUrl;
        this.owned = owned;
        this.vipFlag = vipFlag;
        this.skinAdNum = skinAdNum;
    }

    public String getCode() {
        return code;
    }

    /**
     * The language match ignores case, so "ZH" also counts; when both names are null the result is
     * "" rather than null.
     */
    public String getDisplayName() {
        String displayName = "";
        boolean isZh = kotlin.text.StringsKt.equals("zh", Locale.getDefault().getLanguage(), true);
        if (isZh) {
            // 获取中文名，如果中文名不存在就取英文名
            if (name != null) {
                displayName = name;
            } else {
                displayName = enName;
            }
        } else {
            // 获取英文名，如果英文不存在就取中文名
            if (enName != null) {
                displayName = enName;
            } else {
                displayName = name;
            }
        }
        return displayName == null ? "" : displayName;
    }

    public boolean isVip() {
        return vipFlag == 1;
    }

    public String getImageUrl() {
        // An empty coverUrl counts as missing, so a skin with coverUrl "" shows showUrl.
        if (coverUrl == null || coverUrl.isEmpty()) {
            return showUrl;
        }
        return coverUrl;
    }

    public int getAmount() {
        return amount;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public int getSkinAdNum() {
        return skinAdNum;
    }

    /**
     * Only the exact, case-sensitive code "skin0" marks a default skin.
     */
    public boolean isDefaultSkin() {
        return Intrinsics.areEqual("skin0", this.code);
    }

    public boolean isOwned() {
        return owned;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name);
        out.writeString(code);
        out.writeString(enName);
        out.writeInt(amount);
        out.writeString(showUrl);
        out.writeString(coverUrl);
        // owned travels as 1 or 0 and is read back in CREATOR as != 0.
        out.writeInt(owned ? 1 : 0);
        out.writeInt(vipFlag);
        out.writeInt(skinAdNum);
    }

    public static final Parcelable.Creator<SkinItem> CREATOR = new Parcelable.Creator<SkinItem>() {
        @Override
        public SkinItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the write order, which lines up with the constructor's parameters: name,
            // code, enName, amount, showUrl, coverUrl, owned, vipFlag, skinAdNum.
            return new SkinItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt());
        }

        @Override
        public SkinItem[] newArray(int size) {
            return new SkinItem[size];
        }
    };
}
