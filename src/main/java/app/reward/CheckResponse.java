package app.reward;

/**
 * Answer of /userpet/check and /petinfo/check. Nothing here reads more than whether the call
 * succeeded; the seconds left and the owned flag are read through app.dorneren.async's
 * UnlockCheckResponse.
 */
public final class CheckResponse extends ApiResponse {
}
