package app.dorneren.async;

/**
 * Response whose result is bound to the key "result". getResult returns null when the key was
 * absent.
 */
public final class ResultWrapper extends BaseResponse {
    @i02("result")
    private ResultData result;

    public final ResultData getResult() {
        return this.result;
    }
}
