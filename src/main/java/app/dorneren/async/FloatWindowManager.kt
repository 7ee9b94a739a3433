package app.dorneren.async

/**
 * The floating windows now shown, by tag. A window without a tag is shown but not kept.
 */
object FloatWindowManager {
    val windows = LinkedHashMap<String, FloatWindow>()

    fun getHelper(tag: String?): FloatWindow? = windows[tag]

    fun add(tag: String?, window: FloatWindow) {
        if (tag != null) windows[tag] = window
    }

    fun remove(tag: String?): FloatWindow? = windows.remove(tag)

    fun dismiss(tag: String?) {
        remove(tag)?.dismiss()
    }
}
