/*
 * Pulls a JSONObject out of a NativeInterstitialAd by reading a chain of non-public fields through
 * reflection, each field taken from the object found at the previous step. Any other input, a null
 * at any step, or a final value that is not a JSONObject yields null; any exception along the way
 * is logged through ErrorLogger and also yields null.
 */
package app.reward;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class NativeAdJsonReader extends JsonReaderBase {
    public NativeAdJsonReader(ConverterHost.ConverterOptions options) {
        super(options);
    }

    @Override
    public JSONObject extractJson(Object obj) {
        try {
            if (!(obj instanceof NativeInterstitialAd)) {
                return null;
            }
            // getDeclaredField sees only fields declared on that exact class, so the first two
            // lookups go to the direct superclass and throw NoSuchFieldException if the field sits
            // anywhere else.
            Field field = obj.getClass().getSuperclass().getDeclaredField("mNativeInterstitialAdProd");
            field.setAccessible(true);
            Object obj2 = field.get(obj);
            if (obj2 == null) {
                return null;
            }
            Field field2 = obj2.getClass().getSuperclass().getDeclaredField("k");
            field2.setAccessible(true);
            Object obj3 = field2.get(obj2);
            if (obj3 == null) {
                return null;
            }
            Field field3 = obj3.getClass().getDeclaredField("adProdTemplate");
            field3.setAccessible(true);
            Object obj4 = field3.get(obj3);
            if (obj4 == null) {
                return null;
            }
            Field field4 = obj4.getClass().getDeclaredField("f");
            field4.setAccessible(true);
            Object obj5 = field4.get(obj4);
            if (obj5 == null) {
                return null;
            }
            Field field5 = obj5.getClass().getDeclaredField("p");
            field5.setAccessible(true);
            Object obj6 = field5.get(obj5);
            if (!(obj6 instanceof JSONObject)) {
                return null;
            }
            return (JSONObject) obj6;
        } catch (Exception unused) {
            ErrorLogger.logError();
            return null;
        }
    }
}
