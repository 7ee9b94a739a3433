/*
 * Pairs a purchase's original JSON text with its signature; only the signature can be reassigned.
 */
package com.renretro.dorneren.recharge.activity

import androidx.annotation.Keep

@Keep
data class GpPurchase(
     val originalJson: String,
     var signature: String
)
