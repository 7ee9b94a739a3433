package app.reward

/**
 * One recorded feeling, as saved to the server (/mood/save) and kept in FeelStore: [time] is when
 * it was recorded, in epoch ms, [type] the feel chosen and [content] the note written with it.
 */
data class FeelRecord(
    val id: String,
    val time: Long,
    val type: String,
    val content: String
) {
    /**
     * Each feel type is drawn by the drawable of the same name.
     */
    val iconName: String
        get() = type
}
