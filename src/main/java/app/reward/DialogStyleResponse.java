package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of /pet/dialog/style: the talk-bubble styles the user has for one pet, the one in use
 * first.
 */
public final class DialogStyleResponse extends ApiResponse {
    @SerializedName("result")
    private Result result;

    public final Result getData() {
        return result == null ? new Result() : result;
    }

    public static final class Result {
        @SerializedName("styles")
        private List<Style> styles;

        /** Never null: an answer without styles gives an empty list. */
        public final List<Style> getStyles() {
            return styles == null ? new ArrayList<>() : styles;
        }
    }

    public static final class Style {
        @SerializedName("background")
        private String background;

        @SerializedName("border")
        private String border;

        @SerializedName("textColor")
        private String textColor;

        public final String getBackground() {
            return background == null ? "" : background;
        }

        public final String getBorder() {
            return border == null ? "" : border;
        }

        public final String getTextColor() {
            return textColor;
        }
    }
}
