package app.reward;

/**
 * One load of an ad slot: its slot id and how many ads are asked for.
 */
public final class AdLoadRequest {
    public final String sid;
    public final int count;

    public AdLoadRequest(String sid, int count) {
        this.sid = sid;
        this.count = count;
    }
}
