package app.dorneren.async;

import app.reward.ApiResponse;

/**
 * Answer of /focus/get: the focus sessions the user has saved. Nothing in this package reads more than whether the call succeeded.
 */
public final class FocusResponse extends ApiResponse {
}
