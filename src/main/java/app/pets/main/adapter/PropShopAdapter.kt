/*
 * Lists one prop-shop group's props as text cells showing the prop id and held amount, for example
 * "p1 x3". DiffCallback compares an old and a new list of such props for DiffUtil.
 */
package app.pets.main.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.pets.main.model.PropGroupType
import app.pets.main.model.ShopProp
import app.pets.main.shop.PropShopActions

/**
 * The props of one prop-shop group, one cell each with the prop and how many the user holds.
 */
class PropShopAdapter : RecyclerView.Adapter<PropShopAdapter.Holder>() {
    var items: List<ShopProp> = ArrayList()
    var groupType: PropGroupType? = null
    var listener: PropShopActions.Listener? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val prop = items[position]
        holder.text.text = "${prop.id} x${prop.amount}"
    }

    override fun getItemCount() = items.size

    class DiffCallback(private val oldList: List<ShopProp>, private val newList: List<ShopProp>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Props count as the same item when their ids match, so DiffUtil can move or update a
         * prop's cell instead of removing and re-adding it.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].id == newList[newItemPosition].id

        /**
         * A cell shows only id and amount, and ids already match here, so amount is the only shown
         * value that can differ.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].amount == newList[newItemPosition].amount
    }
}
