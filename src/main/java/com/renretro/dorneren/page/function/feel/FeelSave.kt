package com.renretro.dorneren.page.function.feel

import java.util.UUID

/**
 * What the today-feel screen records: the feel's type (the name of the drawable that shows it), the
 * note written, the day it is for (yyyy-MM-dd) and a remark; the screen sends the last two empty.
 */
data class FeelSave(
    val type: String,
    val content: String,
    val date: String,
    val remark: String
)

/**
 * Body of /mood/save for one [FeelSave]: a new id and the time of saving, so the record reads back
 * as a FeelRecord (id, time, type, content) from /mood/get.
 */
class FeelSaveBean(feel: FeelSave) {
    val id: String = UUID.randomUUID().toString()
    val time: Long = System.currentTimeMillis()
    val type: String = feel.type
    val content: String = feel.content
    val date: String = feel.date
    val remark: String = feel.remark
}
