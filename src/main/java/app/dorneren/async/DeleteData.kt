package app.dorneren.async

/**
 * The item a delete button hands to its screen's delete callback (ClickDispatcher2 type 6). No
 * screen of this version builds one; the callback reads it as a whole.
 */
class DeleteData
