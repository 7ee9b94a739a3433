package app.reward;

public final class ResultResponse4 extends ApiResponse {
    /**
     * Bound to the "result" key of the response JSON.
     */
    @JsonName("result")
    private ResultData result;

    public final ResultData getResult() {
        return this.result;
    }
}
