/*
 * Decides whether a fragment getContext fix is on from an optional boolean bound in the
 * application's component, read through FlagEntryPoint. Binding it more than once fails the state
 * check.
 */
package app.reward;

import android.content.Context;

import java.util.Set;

public final class FragmentContextFixFlag {
    public static boolean isFragmentGetContextFixEnabled(Context context) {
        Set<Boolean> flags = ((FlagEntryPoint) CommonUtils.castComponent(CheckUtils.getApplication(context.getApplicationContext()), FlagEntryPoint.class)).getFlags();
        CheckUtils.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // With nothing bound, the fix defaults to enabled; otherwise the single bound value is
        // returned as is.
        if (flags.isEmpty()) {
            return true;
        }
        return flags.iterator().next();
    }

    public interface FlagEntryPoint {
        Set<Boolean> getFlags();
    }
}
