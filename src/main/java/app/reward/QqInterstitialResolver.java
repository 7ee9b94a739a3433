/*
 * Pulls the raw JSON of an interstitial ad out of an ad SDK object by reflection and turns it into
 * an AdHolder through SavePresenter.parseNativeAd.
 */
package app.reward;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class QqInterstitialResolver extends ResultConverter {
    public QqInterstitialResolver(ConverterHost.ConverterOptions converterOptions) {
        super(converterOptions);
    }

    /**
     * Any null along the chain gives null, and so does any reflection failure. Failures are also
     * logged.
     */
    @Override
    public AdHolder resolveAd(Object obj) {
        if (obj == null) {
            return null;
        }
        // Walks the SDK's private fields down to the raw JSON of the interstitial ad.
        try {
            // Field a is looked up on the grandparent class, so obj must sit exactly two levels
            // below the class that declares it. A missing field throws and ends up in the catch.
            Field holderField = obj.getClass().getSuperclass().getSuperclass().getDeclaredField("a");
            holderField.setAccessible(true);
            Object holder = holderField.get(obj);
            if (holder == null) {
                return null;
            }
            Field delegateField = holder.getClass().getDeclaredField("c");
            delegateField.setAccessible(true);
            Object delegate = delegateField.get(holder);
            if (delegate == null) {
                return null;
            }
            // These lookups find a field by the type name it is declared with, not by the field's
            // own name.
            Object interstitial = ReflectUtils.getFieldByType("com.qq.e.comm.plugin.intersitial2.a", delegate);
            if (interstitial == null) {
                return null;
            }
            Object adData = ReflectUtils.getFieldByType("com.qq.e.comm.plugin.model.InterstitialFSADData", interstitial);
            if (adData == null) {
                return null;
            }
            Field jsonField = adData.getClass().getSuperclass().getDeclaredField("N");
            jsonField.setAccessible(true);
            JSONObject json = (JSONObject)jsonField.get(adData);
            if (json == null) {
                return null;
            }
            return SavePresenter.parseNativeAd(json);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }
}
