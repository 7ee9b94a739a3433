package app.reward;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hooks the host app sets for the ad layer: configProvider gives the AdConfig2 of a slot id and
 * report tag, describer gives the slot id of an AdPosition2. Unset hooks give defaults.
 */
public final class AdHooks {
    public static Function2 configProvider;
    public static Function1 describer;

    public static final AdConfig2 resolveSid(String str, String str2) {
        AdConfig2 invoke;
        Intrinsics.checkNotNullParameter(str, "sid");
        Intrinsics.checkNotNullParameter(str2, "reportTag");
        Function2 provider = AdHooks.configProvider;
        // Falls back to AdConfig2.DEFAULT when no provider is set or when it returns null.
        return (provider == null || (invoke = (AdConfig2) provider.invoke(str, str2)) == null) ? AdConfig2.DEFAULT : invoke;
    }

    public static final String describe(AdPosition2 item) {
        String invoke;
        Intrinsics.checkNotNullParameter(item, "<this>");
        Function1 describer = AdHooks.describer;
        // Returns "-*-" when no describer is set or when it yields null.
        return (describer == null || (invoke = (String) describer.invoke(item)) == null) ? "-*-" : invoke;
    }
}
