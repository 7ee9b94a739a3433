package app.dorneren.async;

/**
 * Answer of /pet/info/get read as the pet itself. Nothing in this package reads more than whether the call succeeded.
 */
public final class PetInfoResponse extends BaseResponse {
}
