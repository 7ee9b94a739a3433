/*
 * Reads two success counters from a private SharedPreferences file; each getter returns 0 when its
 * key has never been written.
 */
package app.reward;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdStatsStore {

    public static final SharedPreferences prefs = AppLogger.appContext().getSharedPreferences("hat", Context.MODE_PRIVATE);

    public static final int getAdShowSuccessCount() {
        return prefs.getInt("ad_sh_suc_ct", 0);
    }

    public static final int getPkiaSuccessCount() {
        return prefs.getInt("p_k_i_a_s_c", 0);
    }
}
