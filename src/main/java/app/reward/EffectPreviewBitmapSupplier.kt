/*
 * Each call fetches a fixed drawable resource from the context and returns its bitmap; the cast
 * throws if that resource is not a BitmapDrawable.
 */
package app.reward

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.renretro.beautify.collection.pets.R

class EffectPreviewBitmapSupplier(
    private val context: Context
) : Function0<Bitmap> {
    override fun invoke(): Bitmap {
        val drawable = context.getDrawable(R.drawable.effect_preview_hand) as BitmapDrawable
        return drawable.bitmap
    }
}
