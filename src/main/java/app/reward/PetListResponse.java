package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PetListResponse extends ApiResponse {
    @SerializedName("result")
    private final List<Pet> results;

    public PetListResponse() {
        // An empty list default means getResults never returns null when "result" is absent.
        super(0, 1);
        this.results = EmptyItemList.INSTANCE;
    }

    public final List<Pet> getResults() {
        return this.results;
    }
}
