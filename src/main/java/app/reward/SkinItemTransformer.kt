package app.reward

import android.view.View
import com.github.hellocsl.layoutmanager.gallery.GalleryLayoutManager
import kotlin.math.abs

/**
 * Shrinks and fades the skins beside the centred one: fraction is 0 in the centre and 1 one item
 * away, where an item is drawn at 80% size and 60% opacity.
 */
class SkinItemTransformer : GalleryLayoutManager.ItemTransformer {
    override fun transformItem(layoutManager: GalleryLayoutManager, item: View, fraction: Float) {
        val distance = abs(fraction).coerceAtMost(1f)
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        val scale = 1f - 0.2f * distance
        item.scaleX = scale
        item.scaleY = scale
        item.alpha = 1f - 0.4f * distance
    }
}
