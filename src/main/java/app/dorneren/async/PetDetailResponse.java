package app.dorneren.async;

import app.reward.ApiResponse;

/**
 * Answer of /pet/info/get read for the pet's props. Nothing in this package reads more than whether the call succeeded.
 */
public final class PetDetailResponse extends ApiResponse {
}
