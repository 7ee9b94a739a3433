package app.dorneren.async

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A book as the server sends it in the book lists and in /book/get. id is the book's code.
 * owned and using are 1 when the user has the book and reads it now; tihDate (today-in-history
 * books) and horoscope (horoscope books) are set only on books in use and choose which endpoint
 * feeds the book's pages.
 */
data class BookInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("cover") var cover: String? = null,
    @SerializedName("price") val price: Int = 0,
    @SerializedName("priceType") val priceType: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("updateFreq") val updateFreq: String? = null,
    @SerializedName("languages") val languages: List<String>? = null,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("pageType") val pageType: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("owned") val owned: Int = 0,
    @SerializedName("using") val using: Int = 0,
    @SerializedName("tihDate") var tihDate: String? = null,
    @SerializedName("horoscope") var horoscope: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here is the order CREATOR reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(icon)
        out.writeString(cover)
        out.writeInt(price)
        out.writeString(priceType)
        out.writeString(category)
        out.writeString(updateFreq)
        out.writeStringList(languages)
        out.writeInt(pageSize)
        out.writeString(pageType)
        out.writeString(source)
        out.writeInt(owned)
        out.writeInt(using)
        out.writeString(tihDate)
        out.writeString(horoscope)
    }

    companion object {
        /**
         * Code of the built-in book: the pet's own sayings. It is always in use, can't be bought
         * or put away, and its detail page shows without a fetch.
         */
        const val DEFAULT_BOOK_ID = "d_b"

        /**
         * The built-in book, listed first among the books in use.
         */
        @JvmStatic
        fun getEmptyBook(): BookInfo = BookInfo(id = DEFAULT_BOOK_ID, priceType = "free", owned = 1, using = 1)

        @JvmField
        val CREATOR: Parcelable.Creator<BookInfo> = object : Parcelable.Creator<BookInfo> {
            override fun createFromParcel(parcel: Parcel): BookInfo = BookInfo(
                id = parcel.readString(),
                name = parcel.readString(),
                description = parcel.readString(),
                icon = parcel.readString(),
                cover = parcel.readString(),
                price = parcel.readInt(),
                priceType = parcel.readString(),
                category = parcel.readString(),
                updateFreq = parcel.readString(),
                languages = parcel.createStringArrayList(),
                pageSize = parcel.readInt(),
                pageType = parcel.readString(),
                source = parcel.readString(),
                owned = parcel.readInt(),
                using = parcel.readInt(),
                tihDate = parcel.readString(),
                horoscope = parcel.readString()
            )

            override fun newArray(size: Int): Array<BookInfo?> = arrayOfNulls(size)
        }
    }
}
