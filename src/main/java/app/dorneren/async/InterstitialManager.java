/*
 * Keeps one MAX interstitial ad tied to an activity and reloads it after failures. load creates
 * the ad and its listener on first use, starts a request, and posts timeoutRunnable after 30 s.
 * The listener forwards each event to listener and clears loading; on a load failure it also
 * cancels the timeout and posts retryRunnable with a growing delay. destroy cancels both runnables
 * and releases the ad, so a later load starts fresh. handler, loading and retryAttempt are shared
 * between these calls and the callbacks.
 */
package app.dorneren.async;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InterstitialManager  {

    public static volatile InterstitialManager instance;
    public final String tag = "InterstitialsManager";
    public MaxInterstitialAd interstitialAd;
    /**
     * True from the start of a request until a load, load failure, display, display failure, hide
     * or destroy; while it is true, load starts no new request.
     */
    public boolean loading;
    /**
     * Count of consecutive load failures, reset by onAdLoaded and destroy; it sets the retry
     * delay.
     */
    public int retryAttempt;
    /**
     * Activity the ad was built with; reused by the display-failure reload and compared by
     * onActivityDestroyed.
     */
    public Activity activity;
    public AdListenerBase listener;
    public Handler handler;
    public final Runnable retryRunnable;
    public final Runnable timeoutRunnable;

    public InterstitialManager() {
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one; both runnables are posted to it.
        this.handler = new Handler();
        this.retryRunnable = new RetryLoadRunnable(this, 4);
        this.timeoutRunnable = new MaxTimeOutRunnable(this, 3);
    }

    /**
     * Same setup as the no-argument constructor.
     */
    public InterstitialManager(DefaultConstructorMarker ignored) {
        this.handler = new Handler();
        this.retryRunnable = new RetryLoadRunnable(this, 4);
        this.timeoutRunnable = new MaxTimeOutRunnable(this, 3);
    }


    /**
     * True only when an ad exists and reports itself ready.
     */
    public final boolean isReady() {
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        if (maxInterstitialAd != null) {
            String str = this.tag;
            String msg = Intrinsics.stringPlus("isReady:", maxInterstitialAd == null ? null : Boolean.valueOf(maxInterstitialAd.isReady()));
            Intrinsics.checkNotNullParameter(str, "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
        }
        MaxInterstitialAd maxInterstitialAd2 = this.interstitialAd;
        return maxInterstitialAd2 != null && maxInterstitialAd2.isReady();
    }

    /**
     * Destroys only when the destroyed activity's simple class name matches the stored one.
     * Because it matches by name, another instance of the same class also triggers it.
     */
    public final void onActivityDestroyed(Activity activity) {
        Activity current = this.activity;
        if (current != null && TextUtils.equals(current.getClass().getSimpleName(), activity.getClass().getSimpleName())) {
            destroy();
        }
    }

    /**
     * A null activity is ignored. An existing ad whose getActivity() returns null is destroyed, so
     * a new one is built below with this activity.
     */
    public final void load(Activity activity) {
        if (activity == null) {
            return;
        }
        MaxInterstitialAd current = this.interstitialAd;
        if (current != null && (current == null ? null : current.getActivity()) == null) {
            destroy();
        }
        if (this.interstitialAd == null) {
            this.activity = activity;
            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this.activity);
            this.interstitialAd = maxInterstitialAd;
            // The callbacks read this instance's fields when they fire, so they use the listener
            // and activity current at that moment.
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdClicked(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Intrinsics.checkNotNullParameter(InterstitialManager.this.tag, "tag");
                    AdListenerBase adListener = InterstitialManager.this.listener;
                    if (adListener != null) {
                        adListener.onAdClicked(ad);
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Intrinsics.checkNotNullParameter(error, "error");
                    Intrinsics.checkNotNullParameter(InterstitialManager.this.tag, "tag");
                    AdListenerBase adListener = InterstitialManager.this.listener;
                    if (adListener != null) {
                        adListener.onAdDisplayFailed(ad, error);
                    }
                    InterstitialManager manager = InterstitialManager.this;
                    manager.loading = false;
                    // Reloads with the stored activity; because loading was just cleared, load
                    // starts a new request unless the ad is still ready.
                    manager.load(manager.activity);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Intrinsics.checkNotNullParameter(InterstitialManager.this.tag, "tag");
                    InterstitialManager manager = InterstitialManager.this;
                    manager.loading = false;
                    AdListenerBase adListener = manager.listener;
                    if (adListener != null) {
                        adListener.onAdDisplayed(ad);
                    }
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Intrinsics.checkNotNullParameter(InterstitialManager.this.tag, "tag");
                    AdListenerBase adListener = InterstitialManager.this.listener;
                    if (adListener != null) {
                        adListener.onAdHidden(ad);
                    }
                    // Nothing is reloaded here; a new request waits for the next load call.
                    InterstitialManager.this.loading = false;
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                    Intrinsics.checkNotNullParameter(error, "error");
                    String str = InterstitialManager.this.tag;
                    StringsKt.trimIndent(new StringBuilder("\n     onAdLoadFailed -> \n     adUnitId:").append(adUnitId).append("\n     code:")
                            .append(error.getCode()).append("\n     msg:").append((Object) error.getMessage())
                            .append("\n     errorDetail:").append(error.getWaterfall()).append("\n     ").toString());
                    Intrinsics.checkNotNullParameter(str, "tag");
                    AdListenerBase adListener = InterstitialManager.this.listener;
                    if (adListener != null) {
                        adListener.onAdLoadFailed(adUnitId, error);
                    }
                    Handler handler = InterstitialManager.this.handler;
                    Intrinsics.checkNotNull(handler);
                    // The request has ended, so its pending timeout must not fire.
                    handler.removeCallbacks(InterstitialManager.this.timeoutRunnable);
                    InterstitialManager manager = InterstitialManager.this;
                    manager.loading = false;
                    // The count is incremented before the delay is computed: the first failure
                    // gives attempt 1 and a 2000 ms delay, the fifth 32000 ms, and the sixth and
                    // later 64000 ms.
                    int attempt = ++manager.retryAttempt;
                    // Exponential backoff, capped at 2^6 seconds
                    long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, Math.min(6, attempt)));
                    InterstitialManager manager2 = InterstitialManager.this;
                    if (manager2.handler != null) {
                        String str2 = manager2.tag;
                        String msg = Intrinsics.stringPlus("delay-time:", millis);
                        Intrinsics.checkNotNullParameter(str2, "tag");
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        Handler handler2 = InterstitialManager.this.handler;
                        Intrinsics.checkNotNull(handler2);
                        handler2.postDelayed(InterstitialManager.this.retryRunnable, millis);
                    }
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    InterstitialManager manager = InterstitialManager.this;
                    // A success resets the backoff, so the next failure waits 2 s again.
                    manager.retryAttempt = 0;
                    String str = manager.tag;
                    MaxInterstitialAd loadedAd = manager.interstitialAd;
                    String msg = Intrinsics.stringPlus("onAdLoaded:", loadedAd == null ? null : Boolean.valueOf(loadedAd.isReady()));
                    Intrinsics.checkNotNullParameter(str, "tag");
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    AdListenerBase adListener = InterstitialManager.this.listener;
                    if (adListener != null) {
                        adListener.onAdLoaded(ad);
                    }
                    InterstitialManager manager2 = InterstitialManager.this;
                    manager2.loading = false;
                    Handler handler = manager2.handler;
                    Intrinsics.checkNotNull(handler);
                    handler.removeCallbacks(InterstitialManager.this.timeoutRunnable);
                }
            });
        }
        // An ad that is already ready needs no request.
        if (isReady()) {
            return;
        }
        if (this.loading) {
            Intrinsics.checkNotNullParameter(this.tag, "tag");
        }
        // Pending retry and timeout posts are removed first so only one of each is queued. Then
        // the ad is asked to load and the timeout is posted for 30000 ms.
        if (!this.loading) {
            this.loading = true;
            Handler handler = this.handler;
            Intrinsics.checkNotNull(handler);
            handler.removeCallbacks(this.retryRunnable);
            Handler handler2 = this.handler;
            Intrinsics.checkNotNull(handler2);
            handler2.removeCallbacks(this.timeoutRunnable);
            MaxInterstitialAd maxInterstitialAd2 = this.interstitialAd;
            if (maxInterstitialAd2 != null) {
                maxInterstitialAd2.loadAd();
            }
            Intrinsics.checkNotNullParameter(this.tag, "tag");
            Handler handler3 = this.handler;
            Intrinsics.checkNotNull(handler3);
            handler3.postDelayed(this.timeoutRunnable, 30000L);
        }
    }

    /**
     * Clears loading and the retry count, removes both posts, destroys the ad and drops both it
     * and the activity; it also works when no ad exists.
     */
    public final void destroy() {
        this.loading = false;
        Handler handler = this.handler;
        Intrinsics.checkNotNull(handler);
        handler.removeCallbacks(this.retryRunnable);
        Handler handler2 = this.handler;
        Intrinsics.checkNotNull(handler2);
        handler2.removeCallbacks(this.timeoutRunnable);
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        if (maxInterstitialAd != null) {
            if (maxInterstitialAd != null) {
                maxInterstitialAd.destroy();
            }
            this.interstitialAd = null;
        }
        this.retryAttempt = 0;
        this.activity = null;
    }

    /**
     * Shows the ad under the given placement if one exists and does nothing otherwise; any
     * exception from showAd is printed and not rethrown.
     */
    public final void show(String placement) {
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        if (maxInterstitialAd != null) {
            try {
                maxInterstitialAd.showAd(placement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
