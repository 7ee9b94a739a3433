package app.dorneren.async;

import app.reward.ApiResponse;

/**
 * Answer of /factory/upgrade: the farm's new level. Nothing in this package reads more than whether the call succeeded.
 */
public final class FactoryUpgradeResponse extends ApiResponse {
}
