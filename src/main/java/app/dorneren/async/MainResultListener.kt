package app.dorneren.async

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.function.drink.DrinkActivity

/**
 * Fragment results delivered to MainActivity. kind 0: the abandon-guide dialogs, which send the
 * pressed "button" (-1 continue, 1 give up) and the guide they came "from". kind 1: "start_act"
 * from the drink settings dialog.
 */
class MainResultListener(private val activity: MainActivity, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> activity.onNewbieGuideResult(result.getInt("button", -2), result.getString("from"))
            else -> {
                // do_act is set once the drink settings are saved; the drink page then opens
                // with them.
                if (result.getBoolean("do_act")) {
                    activity.startActivity(Intent(activity, DrinkActivity::class.java).putExtra("from", "home"))
                }
            }
        }
    }
}
