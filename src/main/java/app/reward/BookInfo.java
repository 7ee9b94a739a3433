package app.reward;

import com.google.gson.annotations.SerializedName;

/**
 * A book as the book lists send it. historyParam (today-in-history books) and horoscopeParam
 * (horoscope books) are set only on books in use; they choose which page endpoint feeds the
 * book.
 */
public final class BookInfo {
    /** Stands for the pet's built-in talking texts when no book is in use; its fields are null. */
    public static final BookInfo DEFAULT = new BookInfo();

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("icon")
    private String icon;

    @SerializedName("historyParam")
    private String historyParam;

    @SerializedName("horoscopeParam")
    private String horoscopeParam;

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getHistoryParam() {
        return historyParam;
    }

    public final String getHoroscopeParam() {
        return horoscopeParam;
    }
}
