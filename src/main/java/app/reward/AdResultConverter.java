/*
 * Unwraps an ad SDK response object by reflection and maps the first ad info of its first template
 * to the app's unified ad holder. It returns null when any level is missing, null or empty, or
 * when reflection fails.
 */
package app.reward;

import com.kwad.components.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手广告的转换
 */
public class AdResultConverter extends ResultConverter {

    public AdResultConverter(AdSource.ConverterOptions options) {
        super(options);
    }

    /**
     * 将广告结果转换为统一对象
     */
    @Override
    public AdHolder extractAdModel(Object resp) {
        try {
            // Reads the non-public field named "a". If the class has no such field, the exception
            // goes to the catch below and the result is null.
            Field field = resp.getClass().getDeclaredField("a");
            field.setAccessible(true);
            Object data = field.get(resp);
            if (data == null) return null;
            AdResultData adResultData = data instanceof AdResultData ? (AdResultData) data : null;
            if (adResultData == null) return null;
            List<AdTemplate> templates = adResultData.adTemplateList;
            if (templates == null || templates.isEmpty()) {
                return null;
            }
            // Only the first template is used here, and only its first info entry below. Any
            // further entries are ignored.
            AdTemplate adTemplate = templates.get(0);
            if (adTemplate == null) return null;

            List<AdInfo> adInfoList = adTemplate.adInfoList;
            if (adInfoList == null || adInfoList.isEmpty()) {
                return null;
            }

            AdInfo adInfo = adInfoList.get(0);
            if (adInfo == null) return null;
            return AdModelMapper.fromAdInfo(adInfo);
        } catch (Exception e) {
            // Each failure, including a cast or reflection error, is logged and turned into a null
            // result rather than thrown.
            ErrorLogger.log(e);
            return null;
        }
    }
}
