/*
 * Fetches the init configuration from the server, caches it in shared preferences and runs
 * follow-up work when it arrives: the host's message listener, analytics initialization if the
 * configured event has already occurred, and register or payment reports for events already seen.
 * Any failure (network error, a ret other than 200, or missing data) goes to scheduleRetry.
 * scheduleRetry keeps a persisted attempt count and calls loadConfig again after a delay that
 * grows with that count. The count lives in preferences, so back-off carries over across process
 * restarts, and this class never resets it.
 */
package app.reward;

import app.dorneren.async.UrlUtils;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InitConfigLoader {
    public static final InitConfigLoader INSTANCE = new InitConfigLoader();

    /**
     * 加载初始化配置
     */
    public final void loadConfig(final int cur) {
        // The attempt number is sent as the retryCount query value. The path is resolved by
        // NetworkConfig and then passed through UrlUtils.buildUrl with the app context.
        String url = NetworkConfig.instance.url("einit?retryCount=" + cur);
        url = UrlUtils.buildUrl(FunReport.config.context, url);
        JSONObject json = new JSONObject();
        new JsonObjectRequest(url, json, new JsonObjectRequest.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                if (FunReport.config.debug) {
                    Log.e("FunReportSdk", "=========InitConfigLoader onResponse response = " + response);
                }
                int ret = response.optInt("ret");
                if (FunReport.config.debug) {
                    Log.e("FunReportSdk", "=========InitConfigLoader ret = " + ret);
                }

                // Passing false means only a stored count of 0 reloads at once; any other count
                // waits for its back-off delay.
                if (ret != 200) {
                    scheduleRetry(false);
                } else {
                    JSONObject data = response.optJSONObject("data");
                    if (FunReport.config.debug) {
                        Log.e("FunReportSdk", "=========InitConfigLoader data = " + data);
                    }
                    if (data == null) {
                        scheduleRetry(false);
                    } else {
                        InitConfig initConfig = InitConfig.parse(data);
                        // The preferences handle is created lazily here or in scheduleRetry,
                        // whichever runs first.
                        if (LazyUtil.sharedPreferences == null) {
                            LazyUtil.sharedPreferences = FunReport.config.context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
                        }

                        JSONObject jsonObject;
                        // The cached copy holds a fixed set of fields under short keys. If
                        // building it fails, nothing is written and the previously cached value
                        // stays.
                        try {
                            jsonObject = new JSONObject();
                            jsonObject.put("appkey", initConfig.appkey);
                            jsonObject.put("key", initConfig.eventKey);
                            jsonObject.put("re", initConfig.registerEvent);
                            jsonObject.put("pa", initConfig.paymentEvent);
                            jsonObject.put("ma", initConfig.ma);
                            jsonObject.put("channel", initConfig.channel);
                            jsonObject.put("cpid", initConfig.cpid);
                            jsonObject.put("aid", initConfig.aid);
                            jsonObject.put("cid", initConfig.cid);
                            jsonObject.put("content", initConfig.content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            jsonObject = null;
                        }
                        if (jsonObject != null) {
                            LazyUtil.sharedPreferences.edit().putString("key_init_config", jsonObject.toString()).apply();
                        }
                        ConfigMessageListener listener = FunReport.config.listener;
                        if (listener != null) {
                            // 通知对外的消息
                            listener.onMessage(initConfig.content);
                        }
                        // Analytics initialization starts here only if LazyUtil already records
                        // the event named by eventKey; otherwise this class does not start it.
                        if (LazyUtil.hasEventOccurred(initConfig.eventKey)) {
                            if (FunReport.config.debug) {
                                Log.e("FunReportSdk", "=========InitConfigLoader 对应的event: " + initConfig.eventKey + "已经发生，可直接通知宿主做初始化操作");
                            }

                            FunReport.initUmeng(initConfig);
                        }
                        triggerPendingEvents(initConfig);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (FunReport.config.debug) {
                    Log.e("FunReportSdk", "=========InitConfigLoader onError errorCode = " + errorCode + ", errorMessage = " + errorMessage);
                }
                scheduleRetry(false);
            }
        }).execute();
    }

    /**
     * Runs on every successful load, so a register or payment event recorded earlier is reported
     * again each time a config arrives. Each report goes both to the analytics agent, with the
     * current user id, and through FunReport.reportEvent.
     */
    public void triggerPendingEvents(InitConfig initConfig) {
        // 检查服务端下发的event事件是否已经执行过了，如果已经执行过，那么可直接调用注册方法进行通知
        if (LazyUtil.hasEventOccurred(initConfig.registerEvent)) {
            if (FunReport.config.debug) {
                Log.e("FunReportSdk", "=========Init Config 有值，且对应的event: " + initConfig.registerEvent + "已经发生，可直接通知宿主做注册操作");
            }

            HashMap<String, Object> properties = new HashMap<>();
            properties.put("userid", FunReport.config.userId);
            MobclickAgent.onEventObject(FunReport.config.context, "__register", properties);
            FunReport.reportEvent("xh_um_reg", null);
        }

        if (LazyUtil.hasEventOccurred(initConfig.paymentEvent)) {
            if (FunReport.config.debug) {
                Log.e("FunReportSdk", "=========Init Config 有值，且对应的event: " + initConfig.paymentEvent + "已经发生，可直接通知宿主做付费操作");
            }

            HashMap<String, Object> properties = new HashMap<>();
            properties.put("userid", FunReport.config.userId);
            MobclickAgent.onEventObject(FunReport.config.context, "__finish_payment", properties);
            FunReport.reportEvent("xh_um_fp", null);
        }
    }

    /**
     * The delay depends on the stored count: 0–9 waits 15 s, 10–19 waits 30 s, 20–29 waits 2 min,
     * and 30–99 waits 5 min; from 100 on, retries stop for good. A stored count of 12 schedules
     * loadConfig(12) after 30 s and stores 13. A count of 0, or triggerImmediate, loads at once.
     */
    public final void scheduleRetry(boolean triggerImmediate) {
        if (LazyUtil.sharedPreferences == null) {
            LazyUtil.sharedPreferences = FunReport.config.context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        int count = LazyUtil.sharedPreferences.getInt("key_init_config_load_retry_count", 0);
        long nextTime = 300000;
        if (count < 100) {
            if (count < 10) {
                nextTime = 15000;
            } else if (count < 20) {
                nextTime = 30000;
            } else if (count < 30) {
                nextTime = 120000;
            }
            final int finalCount = count;
            if (count == 0 || triggerImmediate) {
                if (FunReport.config.debug) {
                    Log.e("FunReportSdk", "=========Init Config retry load：首次拉取，立即拉取");
                }
                loadConfig(finalCount);
            } else {
                if (FunReport.config.debug) {
                    // The logged minutes use integer division, so the 15 s and 30 s delays show as
                    // 0 minutes.
                    Log.e("FunReportSdk", "=========Init Config retry load：已重试 " + count + " 次，" + (nextTime / 60000) + " 分后重试");
                }
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; otherwise the constructor throws.
                new Handler().postDelayed(() -> loadConfig(finalCount), nextTime);
            }
            // The count is incremented and saved right after scheduling, whether the load ran now
            // or later, so it counts attempts started rather than failures seen.
            count++;
            if (LazyUtil.sharedPreferences == null) {
                LazyUtil.sharedPreferences = FunReport.config.context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
            }
            //保存当前的重试次数
            LazyUtil.sharedPreferences.edit().putInt("key_init_config_load_retry_count", count).apply();
        } else if (FunReport.config.debug) {
            Log.e("FunReportSdk", "=========Init Config retry load：重试次数已经用尽，后续不会再重试");
        }
    }
}
