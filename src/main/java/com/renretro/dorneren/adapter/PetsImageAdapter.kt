/*
 * Shows each item's image, loaded from its url, in a fixed-size, centre-cropped ImageView, with
 * the item's intro text as the content description.
 */
package com.renretro.dorneren.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renretro.beautify.collection.pets.R

/**
 * A row of pet images, each widthRatio:heightRatio (portraits 1:1, wallpapers 2:3).
 */
class PetsImageAdapter(
    private val items: List<Item>,
    private val widthRatio: Int = 1,
    private val heightRatio: Int = 1
) : RecyclerView.Adapter<PetsImageAdapter.Holder>() {

    class Item(val url: String, val intro: String)

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * 100 dp converted to pixels; at density 2.0 this is 200 px.
         */
        val width = (100 * parent.resources.displayMetrics.density).toInt()
        return Holder(ImageView(parent.context).apply {
            // Multiplies before the integer division: 200 px at widthRatio 2, heightRatio 3 gives
            // 200*3/2 = 300 px. widthRatio must be non-zero.
            layoutParams = RecyclerView.LayoutParams(width, width * heightRatio / widthRatio)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.image.contentDescription = item.intro
        // Glide replaces any earlier request on this recycled view and shows the placeholder until
        // the url loads.
        Glide.with(holder.image).load(item.url).placeholder(R.drawable.image_placeholder).into(holder.image)
    }

    override fun getItemCount() = items.size
}
