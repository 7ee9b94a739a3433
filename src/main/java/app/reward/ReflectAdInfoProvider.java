/*
 * Turns an ad object into an AdHolder by reading its declared field b through reflection,
 * expecting an AdTemplate there, and mapping the first AdInfo in its list. It returns null when
 * that value is null or of another type, the list is null or empty, or the first entry is null.
 * Exceptions, such as a missing field, are logged and also give null.
 */
package app.reward;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Util class for getting {@link AdInfo} by reflection.
 * 此方法不安全，有可能获取到null。
 */
public class ReflectAdInfoProvider extends ResultConverter {

    public ReflectAdInfoProvider(ConverterHost.ConverterOptions options) {
        super(options);
    }

    @Override
    public AdHolder convert(Object source) {
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses.
            Field field = source.getClass().getDeclaredField("b");
            field.setAccessible(true);
            Object adTemplate = field.get(source);
            if (adTemplate == null) {
                return null;
            }
            if (!(adTemplate instanceof AdTemplate)) {
                return null;
            }
            AdTemplate template = (AdTemplate) adTemplate;
            List<AdInfo> adInfos = template.adInfoList;
            if (adInfos != null && !adInfos.isEmpty()) {
                AdInfo adInfo = adInfos.get(0);
                if (adInfo != null) {
                    return AdModelMapper.fromAdInfo(adInfo);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return null;
    }
}
