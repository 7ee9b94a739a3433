package app.dorneren.async;

/**
 * Answer of /pet/info/get read for the pet's props. Nothing in this package reads more than whether the call succeeded.
 */
public final class PetDetailResponse extends BaseResponse {
}
