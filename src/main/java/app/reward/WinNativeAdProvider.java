/*
 * Native ad provider for one ad SDK. loadAd creates the SDK's native ad object, routes its
 * callbacks to the base class and the callback holder, and starts the load. renderView binds the
 * loaded ad in the holder, inflates an ad view, fills its text and icon, registers it for
 * interaction, and swaps it into the caller's container. isAdReady, destroyAd and renderView cast
 * an untyped ad object, so any other type throws ClassCastException.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milavia.ad.sdk.channel.model.jy.JYNativeAdView;
import com.win.opensdk.PBError;
import com.win.opensdk.PBNative;
import com.win.opensdk.PBNativeListener;
import com.renretro.beautify.collection.pets.R;

public class WinNativeAdProvider extends BaseNativeAdProvider {

  /**
   * Binds in renderView, receives click and display notices from the SDK listener, and releases
   * the ad in destroyAd.
   */
  public final AdCallbackHolder<PBNative, PBNativeListener> listenerHolder = new AdCallbackHolder<>(
      this);

  @Override
  public boolean isAdReady(Object nativeAdObj) {
    PBNative nativeAd = (PBNative) nativeAdObj;
    return nativeAd != null && nativeAd.isReady();
  }

  @Override
  public void destroyAd(Object nativeAdObj) {
    PBNative nativeAd = (PBNative) nativeAdObj;
    if (nativeAd != null) {
      listenerHolder.release(nativeAd);
      nativeAd.destroy();
    }
  }

  @Override
  public boolean renderView(Activity activity, ViewGroup viewGroup,
      String slot, Object nativeAdObj) {
    PBNative nativeAd = (PBNative) nativeAdObj;
    listenerHolder.bind(nativeAd, slot, tracker, null, null);

    // Inflated from the SDK config's stored context, not the activity argument, and with no
    // parent, so layout params come from the container when the view is added.
    Context context = AdSdk.sdkConfig.context;
    JYNativeAdView view = (JYNativeAdView) LayoutInflater.from(context)
        .inflate(R.layout.fun_jy_ad_native_view, null, false);
    view.a.setText(nativeAd.getBody());
    view.d.setText(nativeAd.getHeadline());
    Context viewContext = view.getContext();
    String icon = nativeAd.getIcon();
    ImageView logoView = view.e;
    // The icon path depends on the view's context. A null context only logs, and so does a
    // finishing or destroyed activity. A live activity goes through Glide's request manager
    // retriever, and any other context uses the plain context loader.
    if (viewContext == null) {
      ErrorLogger.e(Intrinsics.stringPlus("GlideHelper: context is null when load: ", icon));
    } else if (viewContext instanceof Activity) {
      Activity hostActivity = (Activity) viewContext;
      if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
        ActivityImageLoader.load(com.bumptech.glide.Glide.get(hostActivity).getRequestManagerRetriever(), hostActivity, icon, logoView);
      } else {
        ErrorLogger.e(Intrinsics.stringPlus("GlideHelper: activity is destroyed when load: ", icon));
      }
    } else {
      ContextImageLoader.load(viewContext, icon, logoView);
    }
    view.f.setText(nativeAd.getCallToAction());
    // Width over height as a float, so 1280 by 720 gives about 1.78. Float division means a height
    // of 0 yields Infinity or NaN instead of throwing.
    float f = nativeAd.getMediaViewWidth() * 1.0f / (nativeAd.getMediaViewHeight() * 1.0f);
    view.g = f;
    nativeAd.registerViewForInteraction(view, view.c);

    // Earlier content is removed so only this ad view remains; the method always returns true.
    viewGroup.removeAllViews();
    viewGroup.addView(view);
    return true;
  }

  @Override
  public void loadAd(Context context, AdLoadListener loadCallback) {
    setAdListener(loadCallback);
    // Uses the application context, so the SDK object does not hold on to the caller's activity.
    final PBNative nativeAd = new PBNative(context.getApplicationContext(), tracker.id);
    // The listener is attached before load() is called, so callbacks from the load reach it.
    nativeAd.setNativeListener(new PBNativeListener() {
      @Override
      public void onClicked() {
        ErrorLogger.trace();
        listenerHolder.notifyClicked(nativeAd);
      }

      @Override
      public void onDisplayed() {
        ErrorLogger.trace();
        listenerHolder.notifyDisplayed(nativeAd);
      }

      @Override
      public void onFail(PBError pbError) {
        String sb = "onFail code: " + pbError.getCode() + ", message: " +
            pbError.getMsg();
        ErrorLogger.e(sb);
        // After logging, the SDK's code and message go to the base class as a load failure.
        notifyLoadFailed(pbError.getCode(), pbError.getMsg());
      }

      @Override
      public void onLoaded() {
        ErrorLogger.trace();
        notifyLoaded(nativeAd);
      }
    });
    nativeAd.load();
  }

  public WinNativeAdProvider(ConverterHost.ConverterOptions pid) {
    super(AdTypeInfo.of(pid, 5), pid, true, true);
  }
}
