package app.dorneren.async

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import app.reward.PetAssets
import app.reward.PetConfig
import com.renretro.beautify.collection.pets.R
import java.io.File

/**
 * Fills a freshly inflated float_layout with the pet: [size] pixels square, at the pet's
 * transparency, showing the first frame of its skin's default pose. [fuss] is the touch mode the
 * pet starts in.
 */
class FloatPetInflateListener(
    val petInfo: PetConfig,
    val size: Int,
    val fuss: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        petInfo.fuss = fuss
        val pet = view.findViewById<ImageView>(R.id.pet) ?: return
        pet.layoutParams = pet.layoutParams.apply {
            width = size
            height = size
        }
        pet.alpha = petInfo.transparency
        pet.scaleType = ImageView.ScaleType.FIT_CENTER
        // The first picture of the skin's "default" folder, as the pet stands before it moves.
        val frame = File(PetAssets.petDir(petInfo.getBaseId(), petInfo.skinName), "default")
            .listFiles { file -> file.isFile }
            ?.minByOrNull { it.name }
        frame?.let { BitmapFactory.decodeFile(it.absolutePath) }?.let { pet.setImageBitmap(it) }
    }
}
