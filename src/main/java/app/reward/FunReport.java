/*
 * Gatekeeper for one-time analytics events. reportEvent drops most events for users who have
 * updated the app and records each remaining event the first time it is seen. Some event keys from
 * the loaded Umeng config also start Umeng, flush pending events, or emit xh_main. config must be
 * set before any call, since every path reads config.context. The happened flags live in the
 * report_ad_counter preferences, which LazyUtil opens lazily and shares. initUmeng sets up the SDK
 * and then reports its own init event through reportEvent.
 */
package app.reward;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;
import java.util.Set;

public class FunReport {
    public static ReportConfig config;
    public static boolean reportEnabled;

    public static void reportEvent(String str, Map<String, Object> map) {
        boolean z;
        try {
            PackageInfo packageInfo = config.context.getPackageManager().getPackageInfo(config.context.getPackageName(), 0);
            if (config.debug) {
                Log.e("FunReportSdk", "isUpgradeUser firstInstallTime = " + packageInfo.firstInstallTime);
                Log.e("FunReportSdk", "isUpgradeUser lastUpdateTime = " + packageInfo.lastUpdateTime);
            }
            // The app counts as upgraded when its last update time differs from its first install
            // time. If the package lookup fails, it is treated as a fresh install.
            z = packageInfo.firstInstallTime != packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            z = false;
        }
        if (z) {
            if (LazyUtil.sharedPreferences == null) {
                LazyUtil.sharedPreferences = config.context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
            }
            Set<String> stringSet = LazyUtil.sharedPreferences.getStringSet("key_ignore_upgrade_user_event_key_set", null);
            // With no stored set, every event counts as not listed.
            boolean notIgnored = stringSet == null ? true : !stringSet.contains(str);
            // These ten xh_ keys are the core events that pass the upgraded-user filter whether or
            // not they are listed.
            boolean z2 = TextUtils.equals(str, "xh_alive") || TextUtils.equals(str, "xh_start") || TextUtils.equals(str, "xh_device") || TextUtils.equals(str, "xh_heartbeat") || TextUtils.equals(str, "xh_init_um") || TextUtils.equals(str, "xh_um_reg") || TextUtils.equals(str, "xh_um_fp") || TextUtils.equals(str, "xh_main") || TextUtils.equals(str, "xh_is_ibu") || TextUtils.equals(str, "xh_ubc");
            // Upgraded users only report core events and events listed in the ignore set
            if (notIgnored && !z2) {
                // The skip is logged only in debug; both branches return without recording.
                if (config.debug) {
                    Log.e("FunReportSdk", "onEvent isUpgradeUser return");
                    return;
                }
                return;
            }
        }
        // The flag written below is stored under key_event_happened_ plus the event name, before
        // the event is recorded and the config triggers run.
        if (!LazyUtil.hasEventOccurred(str)) {
            if (LazyUtil.sharedPreferences == null) {
                LazyUtil.sharedPreferences = config.context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
            }
            LazyUtil.sharedPreferences.edit().putBoolean("key_event_happened_" + str, true).apply();
            EventRecorder.record(str, System.currentTimeMillis(), map);
            // With no Umeng config loaded, the event is still recorded, but none of the three
            // triggers below fire.
            InitConfig umengConfig = LazyUtil.getUmengConfig();
            if (umengConfig != null && TextUtils.equals(str, umengConfig.eventKey)) {
                initUmeng(umengConfig);
            }
            // Either the register or the payment event key flushes the events waiting on this
            // config.
            if (umengConfig != null && (TextUtils.equals(str, umengConfig.registerEvent) || TextUtils.equals(str, umengConfig.paymentEvent))) {
                InitConfigLoader.INSTANCE.triggerPendingEvents(umengConfig);
            }
            // This nested reportEvent for xh_main passes the upgraded-user filter, because xh_main
            // is a core event.
            if (umengConfig != null && TextUtils.equals(str, umengConfig.ma)) {
                reportEvent("xh_main", null);
            }
        }
    }

    public static void initUmeng(InitConfig umengConfig) {
        // Initializes with the config's app key, the channel from ChannelProvider, device type 1
        // and config.pushSecret.
        UMConfigure.init(config.context, umengConfig.appkey, ChannelProvider.getChannel(), 1, config.pushSecret);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        if (config.debug) {
            Log.e("FunReportSdk", "初始化友盟完成");
        }
        // xh_init_um is a core event, so it passes the upgraded-user filter. The initialized flag
        // is set only after this report returns.
        reportEvent("xh_init_um", null);
        UmengInitState.INSTANCE.setInitialized(true);
    }
}
