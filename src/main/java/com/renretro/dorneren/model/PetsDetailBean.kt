package com.renretro.dorneren.model

import java.io.Serializable

/**
 * One pet as the older pets-detail page shows it: its category (the pet's id), price in coins,
 * resource download address and the portraits of its header.
 */
class PetsDetailBean(
    private val category: String,
    val price: Int,
    val downloadUrl: String?,
    val path: List<Image>
) : Serializable {

    class Image(private val url: String, private val intro: String) : Serializable {
        fun url() = url

        fun intro() = intro
    }

    fun outputCategory() = category
}
