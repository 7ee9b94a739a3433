package app.reward;

public final class ResultResponse extends ApiResponse {
    /**
     * Filled from the JSON field "result"; may be null if it is absent.
     */
    @JsonField("result")
    private String result;

    public final String getResult() {
        return this.result;
    }
}
