/*
 * Keeps one AdAttribute per ad key in a shared static map. At class load the static block puts an
 * enabled attribute under each AdType's key, in enum order because the map is a LinkedHashMap.
 * getAttribute reads by a type's key, and registerAttribute adds or overwrites by the attribute's
 * own key. The map is public and static, so every caller sees the same entries.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdAttributeRegistry {

    /**
     * Keys are distinct, so each constant gets its own map entry even where appId values repeat.
     */
    public enum AdType {
        DATE_TASK("YOUR_AD_UNIT_ID_1", "DATE_TASK"),
        WALLPAPER_HEAD("YOUR_AD_UNIT_ID_1", "WALLPAPER_HEAD"),
        SIGN_REWARD("YOUR_AD_UNIT_ID_1", "SIGN_REWARD"),
        EXTRA_YUANQI("YOUR_AD_UNIT_ID_1", "EXTRA_YUANQI"),
        HABIT_CALENAR_YUANQI("YOUR_AD_UNIT_ID_1", "HABIT_CALENAR_YUANQI"),
        DRINK_CALENAR("YOUR_AD_UNIT_ID_1", "DRINK_CALENAR"),
        TOMATO_SHOW("YOUR_AD_UNIT_ID_1", "TOMATO_SHOW"),
        HOME_AD("YOUR_AD_UNIT_ID_2","HOME_AD"),
        DRINK_CHECK("YOUR_AD_UNIT_ID_3","DRINK_CHECK");

        public final String appId;
        public final String key;

        AdType(String appId, String key) {
            this.appId = appId;
            this.key = key;
        }
    }

    public static final AdAttributeRegistry INSTANCE = new AdAttributeRegistry();
    public static final Map<String, AdAttribute> attributes = new LinkedHashMap<>();
    static {
        attributes.clear();
        for (AdType adType : AdType.values()){
            AdAttribute adAttribute = new AdAttribute();
            adAttribute.setKey(adType.key);
            adAttribute.setEnabled(true);
            attributes.put(adType.key, adAttribute);
        }
    }

    public final AdAttribute getAttribute(AdType adType) {
        Intrinsics.checkNotNullParameter(adType, "adType");
        Map<String, AdAttribute> map = attributes;
        String str = adType.key;
        return (AdAttribute) ((LinkedHashMap) map).get(str);
    }

    /**
     * A later attribute with an existing key replaces the earlier one; an attribute whose key is
     * null is dropped without error.
     */
    public final void registerAttribute(AdAttribute attribute) {
        Intrinsics.checkNotNullParameter(attribute, "miAdAttribute");
        String key = attribute.getKey();
        if (key != null) {
            attributes.put(key, attribute);
        }
    }

}
