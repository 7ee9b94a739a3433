package app.dorneren.async

import android.content.Intent
import android.view.View
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.pet.test.PetTestActivity

/**
 * The test_center entry on the main screen; kind 0 opens the pet test page.
 */
class TestCenterClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            activity.startActivity(Intent(activity, PetTestActivity::class.java))
        }
    }
}
