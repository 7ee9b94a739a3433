package app.dorneren.async;

import app.reward.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of /user/loginGift/info: whether the login gift pet can still be claimed, and what the
 * reward card shows for it.
 */
public final class LoginGiftInfoResponse extends ApiResponse {
    @SerializedName("result")
    private Info result;

    public final Info getInfo() {
        return result;
    }

    public static final class Info {
        @SerializedName("available")
        private boolean available;

        @SerializedName("title")
        private String title;

        @SerializedName("subtitle")
        private String subtitle;

        /**
         * The pet's price as text, shown as what the gift is worth.
         */
        @SerializedName("price")
        private String price;

        @SerializedName("imageUrl")
        private String imageUrl;

        public boolean isAvailable() {
            return available;
        }

        public String title() {
            return title;
        }

        public String subtitle() {
            return subtitle;
        }

        public String price() {
            return price;
        }

        public String imageUrl() {
            return imageUrl;
        }
    }
}
