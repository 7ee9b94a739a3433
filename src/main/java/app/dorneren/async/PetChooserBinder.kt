/*
 * Binds the pet chooser layout found inside a given view. It looks up the required child views,
 * fills a horizontal gallery with the supplied pets, and attaches the close, outside-click and key
 * listeners. Before each lookup, missingId is set to the id about to be checked. If any required
 * view is absent, the single throw at the end names the resource that failed.
 */
package app.dorneren.async

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renretro.beautify.collection.pets.R
import androidx.viewbinding.ViewBindings
import app.reward.DimensionUtils
import app.reward.PetChooserGallery
import app.reward.PetGalleryAdapter
import app.reward.PetInfo
import app.reward.SpaceItemDecoration
import pet.FloatingWindowManager
import pet.OutsideClickListener

class PetChooserBinder(val items: List<PetInfo>) : (View) -> Unit {
    override fun invoke(view: View) {
        // The !! fails at once if out_bg itself is missing, before any named-resource error can be
        // built.
        val root = view.findViewById<View>(R.id.out_bg)!!
        // id of the view looked up last, reported when it is missing
        var missingId = R.id.bg
        val bg = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.bg)
        if (bg != null) {
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(root, R.id.close)
            if (close != null) {
                // This cast throws if out_bg is not a ConstraintLayout, even when all its children
                // exist.
                root as ConstraintLayout
                missingId = R.id.pets
                val pets = ViewBindings.findChildViewById<RecyclerView>(root, R.id.pets)
                if (pets != null) {
                    missingId = com.applovin.sdk.R.id.title
                    if (ViewBindings.findChildViewById<TextView>(root, com.applovin.sdk.R.id.title) != null) {
                        close.setOnClickListener(NavigationClickListener.CHOOSER)
                        val adapter = PetGalleryAdapter()
                        adapter.adapterConfig = PetChooserGallery()
                        adapter.setItems(items)
                        pets.adapter = adapter
                        (pets.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        // The list scrolls horizontally in normal order; the false means it is not
                        // reversed.
                        pets.layoutManager = LinearLayoutManager(pets.context, LinearLayoutManager.HORIZONTAL, false)
                        // The result from DimensionUtils is truncated to whole pixels by toInt
                        // before it is used as the item spacing.
                        val spacing = DimensionUtils.toPixels(1, 10, 0.5f).toInt()
                        pets.addItemDecoration(SpaceItemDecoration(spacing))

                        // The same window operation goes to both listeners, so a background click
                        // and a key event act on the same chooser window.
                        val dialogType = FloatingWindowManager.WindowOperation.PET_CHOOSER
                        bg.setOnClickListener(OutsideClickListener(dialogType, null, 1))
                        bg.setOnKeyListener(KeyDismissListener(dialogType, null, 1))
                        // Returning here is the only way to skip the exception below, so it is
                        // reached only when all four lookups succeeded.
                        return
                    }
                }
            }
        }
        // For example, if pets was missing, missingId is R.id.pets and the message shows that
        // resource's full name.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
