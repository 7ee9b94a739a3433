/*
 * Sets the image view's aspect ratio once at construction. It then loads each bound image from its
 * URL with Glide, ignoring the pet code and priority.
 */
package app.reward

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide

class PetImageViewHolder(private val binding: ImageBinding, ratio: String) : PhotoViewHolder(binding.root) {

    init {
        binding.image.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio
            // Reassigning layoutParams makes the view apply the changed ratio.
            layoutParams = params
        }
    }

    override fun bindImage(petCode: String, imageDerivative: FingerTask, priority: Int) {
        Glide.with(binding.image).load(imageDerivative.url).into(binding.image)
    }
}
