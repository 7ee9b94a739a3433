package app.dorneren.async;

import com.google.gson.annotations.SerializedName;

import app.reward.ApiResponse;

/**
 * Answer of /common/qq/group: the link that opens the app's QQ group.
 */
public final class QqGroupResponse extends ApiResponse {
    @SerializedName("result")
    private String result;

    public final String getResult() {
        return this.result;
    }
}
