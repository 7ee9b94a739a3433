/*
 * Like GpPurchase, but with an extra pkg string; only originalJson is fixed after construction.
 */
package com.renretro.dorneren.recharge.activity

import androidx.annotation.Keep

@Keep
data class GpSubsPurchase(
     val originalJson: String,
     var signature: String,
     var pkg: String
)
