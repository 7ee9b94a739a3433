package app.reward;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A page that is one line of text: a saying of a quotes book, or one part of a daily horoscope.
 */
public final class BookDailyItem extends BaseEntry {
    @SerializedName("text")
    private final String text;

    public BookDailyItem(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    @Override
    public String buildLabel(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return text;
    }
}
