package app.reward

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dorneren.async.LoginInfoViewModel
import com.bumptech.glide.Glide
import com.renretro.beautify.collection.pets.R

/**
 * Confirms buying a skin, with its pet when the pet is not owned yet: "price" coins, or, when
 * "adNum" is above 0, one more rewarded video towards it. Paying posts "button" 1 under
 * "pet_buy_confirmed"; too few coins post "button" 2 instead, so the screen can offer ways to earn
 * them. The purchase itself runs in [viewModel].
 */
class BuyConfirmDialog() : AppDialogFragment(R.layout.dialog_buy_unlock_pet) {
    var viewModel: PetsDetailViewModel? = null

    constructor(pet: PetInfo, skin: SkinItem, adNum: Int, price: Int, title: String) : this() {
        arguments = Bundle().apply {
            putParcelable("pet", pet)
            putParcelable("skin", skin)
            putInt("adNum", adNum)
            putInt("price", price)
            putString("title", title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val pet = args.getParcelable<PetInfo>("pet")!!
        val skin = args.getParcelable<SkinItem>("skin")!!
        val adNum = args.getInt("adNum")
        val price = args.getInt("price")
        val icon = view.findViewById<ImageView>(R.id.icon)!!
        Glide.with(icon).load(skin.imageUrl).into(icon)
        view.findViewById<TextView>(R.id.message)!!.text = args.getString("title")
        view.findViewById<TextView>(R.id.skill_amount)!!.text = getString(R.string.price_gold, price.toString())
        view.findViewById<View>(R.id.close)!!.setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.buy_yuanqi)!!.setOnClickListener {
            val user = ServiceLocator.provider.get(LoginInfoViewModel::class.java)
            val enough = user.getCoinCount() >= price
            if (enough) {
                viewModel?.purchase(pet, skin)
            }
            dismissAllowingStateLoss()
            parentFragmentManager.setFragmentResult("pet_buy_confirmed", Bundle().apply {
                putInt("button", if (enough) 1 else 2)
            })
        }
        // The video choice is offered only for items that can be earned with videos.
        val watchVisibility = if (adNum > 0) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.message_watch_video)!!.apply {
            visibility = watchVisibility
            text = getString(R.string.watch_video_unlock)
        }
        view.findViewById<TextView>(R.id.confirm)!!.apply {
            visibility = watchVisibility
            setText(R.string.watch_video)
            setOnClickListener { showUnlockVideo(pet, skin) }
        }
    }

    /** Each earned reward counts one video towards the skin. */
    private fun showUnlockVideo(pet: PetInfo, skin: SkinItem) {
        val activity = requireActivity()
        val model = viewModel
        dismissAllowingStateLoss()
        showRewardVideo(activity, "pet_buy") { model?.unlockSkinByVideo(pet, skin) }
    }
}
