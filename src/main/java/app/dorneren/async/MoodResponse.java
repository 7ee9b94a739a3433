package app.dorneren.async;

/**
 * Answer of /mood/get: the feelings the user has recorded. Nothing in this package reads more than whether the call succeeded.
 */
public final class MoodResponse extends BaseResponse {
}
