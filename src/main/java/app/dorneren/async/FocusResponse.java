package app.dorneren.async;

/**
 * Answer of /focus/get: the focus sessions the user has saved. Nothing in this package reads more than whether the call succeeded.
 */
public final class FocusResponse extends BaseResponse {
}
