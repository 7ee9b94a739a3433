/*
 * On each call, returns the bitmap behind the effect_preview_hand drawable resource, loaded
 * through the given context.
 */
package app.dorneren.async

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.renretro.beautify.collection.pets.R

class PreviewBitmapProvider(private val context: Context) : Function0<Bitmap?> {
    override fun invoke(): Bitmap {
        return (context.getDrawable(R.drawable.effect_preview_hand) as BitmapDrawable).bitmap
    }
}
