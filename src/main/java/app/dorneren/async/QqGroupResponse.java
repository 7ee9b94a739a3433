package app.dorneren.async;

/**
 * Answer of /common/qq/group: the QQ group number. Nothing in this package reads more than whether the call succeeded.
 */
public final class QqGroupResponse extends BaseResponse {
}
