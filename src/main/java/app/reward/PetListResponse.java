/*
 * Gson response body whose JSON key "result" maps to results. The constructor's empty list remains
 * when that key is absent.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class PetListResponse extends ApiResponse {
    @SerializedName("result")
    private final List<PetInfo> results;

    public PetListResponse() {
        super(0, 1);
        this.results = Collections.emptyList();
    }

    public final List<PetInfo> getResults() {
        return this.results;
    }
}
