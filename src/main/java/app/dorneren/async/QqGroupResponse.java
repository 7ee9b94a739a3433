package app.dorneren.async;

import app.reward.ApiResponse;

/**
 * Answer of /common/qq/group: the QQ group number. Nothing in this package reads more than whether the call succeeded.
 */
public final class QqGroupResponse extends ApiResponse {
}
