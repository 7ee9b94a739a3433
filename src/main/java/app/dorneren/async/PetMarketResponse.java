package app.dorneren.async;

import app.reward.ApiResponse;

/**
 * Answer of /pet/market/v2: the pets on sale. Nothing in this package reads more than whether the call succeeded.
 */
public final class PetMarketResponse extends ApiResponse {
}
