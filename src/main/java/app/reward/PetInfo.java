package app.reward;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.dorneren.async.PetDirectories;

/**
 * A pet as the server sends it, in the user info and in the pet lists, with its skins. isOwned
 * and each skin's isOwned are from the current user's point of view.
 */
public final class PetInfo implements Parcelable {

    @SerializedName("petCode")
    private final String petId;

    @SerializedName("name")
    private final String name;

    @SerializedName("enName")
    private final String enName;

    /**
     * Name of the pet's resource folder; non-default skins add "_" and the skin name.
     */
    @SerializedName("imageName")
    private final String imageName;

    @SerializedName("category")
    private final String category;

    @SerializedName("amount")
    private final int amount;

    @SerializedName("isVip")
    private final int vipFlag;

    @SerializedName("isOwned")
    private final boolean owned;

    @SerializedName("coverUrl")
    private final String coverUrl;

    @SerializedName("showUrl")
    private final String showUrl;

    @SerializedName("zipUrl")
    private final String zipUrl;

    @SerializedName("zipUuid")
    private final String zipUuid;

    @SerializedName("skins")
    private final List<SkinItem> skins;

    /**
     * The picture behind the pet on the details screen's stage; may be absent.
     */
    @SerializedName("backgroundUrl")
    private String backgroundUrl;

    /**
     * The picture of the pet's finger effect, on the details screen's finger-effect button; may be
     * absent.
     */
    @SerializedName("fingerEffectIcon")
    private String fingerEffectIcon;

    /**
     * Last feeding time and mood; changed locally when the user extends the pet's feeling time.
     * Not written to the parcel.
     */
    @SerializedName("fedDate")
    private long fedDate;

    @SerializedName("mood")
    private String mood;

    /**
     * The skill and finger (tease) items the server lists for the pet, when it sends them, each
     * with its code and coin price; the desktop pet keeps the first of each. Not written to the
     * parcel.
     */
    @SerializedName("skills")
    private List<FingerTask> skills;

    @SerializedName("fingers")
    private List<FingerTask> fingers;

    public PetInfo(String petId, String name, String enName, String imageName, String category, int amount,
                   int vipFlag, boolean owned, String coverUrl, String showUrl, String zipUrl, String zipUuid,
                   List<SkinItem> skins) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        this.petId = petId;
        this.name = name;
        this.enName = enName;
        this.imageName = imageName;
        this.category = category;
        this.amount = amount;
        this.vipFlag = vipFlag;
        this.owned = owned;
        this.coverUrl = coverUrl;
        this.showUrl = showUrl;
        this.zipUrl = zipUrl;
        this.zipUuid = zipUuid;
        this.skins = skins;
    }

    public String getPetId() {
        return petId;
    }

    /**
     * Chinese locales show name, others enName; either falls back to the other, then to "".
     */
    public String getName() {
        boolean isZh = "zh".equalsIgnoreCase(Locale.getDefault().getLanguage());
        String first = isZh ? name : enName;
        String second = isZh ? enName : name;
        String result = first != null ? first : second;
        return result == null ? "" : result;
    }

    public String getImageName() {
        return imageName;
    }

    public String getCategory() {
        return category;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isVip() {
        return vipFlag == 1;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public boolean isOwned() {
        return owned;
    }

    /**
     * The cover, or showUrl when the cover is empty.
     */
    public String getImageUrl() {
        if (coverUrl == null || coverUrl.isEmpty()) {
            return showUrl;
        }
        return coverUrl;
    }

    public String getStageImage() {
        return backgroundUrl;
    }

    public String getFingerEffectIcon() {
        return fingerEffectIcon;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getZipUuid() {
        return zipUuid;
    }

    /**
     * Whether this pet's archive (animations and skills) is unpacked at its current version: the
     * last line of pets/<petCode>/.version equals zipUuid, as the installer writes it.
     */
    public final boolean isDownloaded() {
        File versionFile = new File(PetDirectories.dir, petId + "/.version");
        if (zipUuid == null || !versionFile.exists()) {
            return false;
        }
        try {
            List<String> lines = FilesKt.readLines(versionFile, Charsets.UTF_8);
            return !lines.isEmpty() && zipUuid.equals(lines.get(lines.size() - 1));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Never null: a pet sent without skins has an empty list.
     */
    public List<SkinItem> getSkins() {
        return skins == null ? new ArrayList<>() : skins;
    }

    public long getFedDate() {
        return fedDate;
    }

    public void setFedDate(long fedDate) {
        this.fedDate = fedDate;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    /**
     * Never null: a pet sent without skills has an empty list.
     */
    public List<FingerTask> skills() {
        return skills == null ? new ArrayList<>() : skills;
    }

    public List<FingerTask> fingers() {
        return fingers == null ? new ArrayList<>() : fingers;
    }

    /**
     * The "skin0" skin, or null when the list lacks it.
     */
    public SkinItem getDefaultSkin() {
        for (SkinItem skin : getSkins()) {
            if (skin.isDefaultSkin()) {
                return skin;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order must match createFromParcel.
        out.writeString(petId);
        out.writeString(name);
        out.writeString(enName);
        out.writeString(imageName);
        out.writeString(category);
        out.writeInt(amount);
        out.writeInt(vipFlag);
        out.writeInt(owned ? 1 : 0);
        out.writeString(coverUrl);
        out.writeString(showUrl);
        out.writeString(zipUrl);
        out.writeString(zipUuid);
        out.writeTypedList(getSkins());
        out.writeString(backgroundUrl);
        out.writeString(fingerEffectIcon);
    }

    public static final Parcelable.Creator<PetInfo> CREATOR = new Parcelable.Creator<PetInfo>() {
        @Override
        public PetInfo createFromParcel(Parcel parcel) {
            PetInfo pet = new PetInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0,
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.createTypedArrayList(SkinItem.CREATOR));
            pet.backgroundUrl = parcel.readString();
            pet.fingerEffectIcon = parcel.readString();
            return pet;
        }

        @Override
        public PetInfo[] newArray(int size) {
            return new PetInfo[size];
        }
    };
}
