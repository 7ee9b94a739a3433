/* Stand-in for the Pangle (ByteDance) ad SDK (not served by any registry): a template-rendered
   ad, never produced here. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Map;

public interface TTNativeExpressAd {

    Map<String, Object> getMediaExtraInfo();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
