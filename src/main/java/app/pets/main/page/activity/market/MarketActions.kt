package app.pets.main.page.activity.market

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.pets.main.adapter.PetsMarketAdapter
import app.reward.PetInfo
import app.reward.PetListResponse
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import io.reactivex.rxjava3.functions.Consumer

/** The title bar's back button closes the market. */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}

/** The server's market answer goes to the page's view model; a failed answer as null. */
class LoadSuccessAction(private val viewModel: PetsMarketViewModel) : Consumer<PetListResponse> {
    override fun accept(response: PetListResponse) {
        viewModel.liveData.value = if (response.isSuccess) response.results else null
    }
}

/** A request that fails leaves the market empty (null). */
class LoadErrorAction(private val viewModel: PetsMarketViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.liveData.value = null
    }
}

/** Shows the loaded pets in the market's grid, or a network error. */
class MarketObserver(private val activity: Activity) : Observer<List<PetInfo>?> {
    override fun onChanged(value: List<PetInfo>?) {
        if (value == null) {
            Toast.makeText(activity, R.string.error_network_1, Toast.LENGTH_SHORT).show()
            return
        }
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_pets_market)!!.adapter as PetsMarketAdapter
        adapter.items = value
        adapter.notifyDataSetChanged()
    }
}

/** A pet tapped in the market opens its details page. */
class MarketItemListener(private val activity: Activity) : PetsMarketAdapter.OnItemClickListener {
    override fun onItemClick(pet: PetInfo) = PetDetailsActivity.start(activity, pet, "market")
}
