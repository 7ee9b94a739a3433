package app.dorneren.async

/**
 * The businessCode of a Google or Facebook login, sent as JSON: the provider's account id with
 * the name and picture to show.
 */
class ApiLoginBody(val nickname: String, val avatar: String, val account: String)
