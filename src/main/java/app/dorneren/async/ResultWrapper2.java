package app.dorneren.async;

public final class ResultWrapper2 extends BaseResponse {
    /**
     * Holds the pet parsed from the response's "result" field.
     */
    @JsonField("result")
    private Pet result;

    public final Pet getResult() {
        return this.result;
    }
}
