/*
 * Displays one named group of shop props as a three-column grid inside a LinearLayout. The
 * constructor inflates the layout into this view, builds the binding and sets up the adapter.
 * updateGroup then replaces the group's name, list, type and listener, while setAmount patches
 * amounts on items already in the list. Both methods change the same adapter items, so amounts set
 * before an updateGroup call give way to those carried by the new ShopProp list.
 */
package com.renretro.dorneren.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.pets.data.remote.entity.PropInfo
import app.pets.main.adapter.PropShopAdapter
import app.pets.main.databinding.PropShopGroupViewBinding
import app.reward.GridSpacingDecoration as GridSpacingItemDecoration
import app.pets.main.model.PropGroupType
import app.pets.main.model.ShopProp
import app.pets.main.shop.PropShopActions
import com.renretro.beautify.collection.pets.R

/**
 * The only constructor is the two-argument one used for XML inflation, and it requires a non-null
 * AttributeSet.
 */
class PropShopGroupView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var mPropShopGropViewBinding: PropShopGroupViewBinding
    private lateinit var mPropShopAdapter: PropShopAdapter

    init {
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // binding's root is this view itself.
        LayoutInflater.from(context).inflate(R.layout.layout_prop_shop_group_view, this, true)
        val recyclerPropGroup = findViewById<RecyclerView>(R.id.recycler_prop_group)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.recycler_prop_group))
        val tvGroupName = findViewById<TextView>(R.id.tv_group_name)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_group_name))
        mPropShopGropViewBinding = PropShopGroupViewBinding(this,
            recyclerPropGroup,
            tvGroupName
        )

        mPropShopGropViewBinding.run {
            mPropShopAdapter = PropShopAdapter()
            recyclerPropGroup.adapter = mPropShopAdapter
            //条目更新动画
            (recyclerPropGroup.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Uses three columns to match the span count, with 10dp spacing converted to system
            // pixels and rounded half up.
            recyclerPropGroup.layoutManager = GridLayoutManager(context, 3)
            // 10dp spacing between grid items
            recyclerPropGroup.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics) + 0.5f).toInt(),
                    false,
                    0
                )
            )
        }
    }

    fun updateGroup(
        groupType: PropGroupType,
        groupName: String,
        propLists: List<ShopProp>,
        listener: PropShopActions.Listener?
    ) {
        mPropShopGropViewBinding.run {
            tvGroupName.text = groupName
            mPropShopAdapter.run {
                // The old list is captured before replacement so that DiffUtil can compare it with
                // the new propLists. The adapter keeps its own copy, so later changes to the
                // caller's list do not reach it. Move detection is off, so a reordered item shows
                // up as a removal plus an insertion.
                val oldData = items
                items = ArrayList(propLists)
                DiffUtil.calculateDiff(PropShopAdapter.DiffCallback(oldData, propLists), false)
                    .dispatchUpdatesTo(this)
                this.groupType = groupType
                this.listener = listener
            }
        }
    }

    fun setAmount(propInfos: List<PropInfo>) {
        // Each PropInfo is split into id and amount. Ids with no matching item are skipped, and if
        // an id repeats in items, only the first match changes. For items with ids 1, 2, 3 and
        // input (2, 5), (9, 1), item 2 gets amount 5 and id 9 is ignored.
        propInfos.forEach { (id, amount) ->
            mPropShopAdapter.run {
                this.items.firstOrNull { it.id == id }?.amount = amount
            }
        }
        // One full refresh follows all the updates, because the loop does not record which
        // positions changed.
        mPropShopAdapter.notifyDataSetChanged()
    }
}
