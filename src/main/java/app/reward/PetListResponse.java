package app.reward;

import java.util.List;

public final class PetListResponse extends ApiResponse {
    @JsonField("result")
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
