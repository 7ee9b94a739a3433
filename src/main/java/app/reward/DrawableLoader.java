/*
 * Resolves a drawable resource from resourceContext, optionally under a given theme, preferring
 * AppCompat's loader and falling back to ResourcesCompat. The first time the AppCompat classes are
 * missing, the static flag is cleared for the rest of the process, so later calls go straight to
 * the fallback.
 */
package app.reward;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    public static volatile boolean useAppCompatDrawables = true;

    public static Drawable loadDrawable(Context context, Context resourceContext, @DrawableRes int i, @Nullable Resources.Theme theme) {
        Resources.Theme resolvedTheme;
        try {
            if (useAppCompatDrawables) {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext, i);
            }
        } catch (NoClassDefFoundError e) {
            useAppCompatDrawables = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException from AppCompat is absorbed only when the resource context
            // belongs to a different package than the caller's; otherwise it propagates.
            if (!context.getPackageName().equals(resourceContext.getPackageName())) {
                return ContextCompat.getDrawable(resourceContext, i);
            }
            throw e;
        } catch (Resources.NotFoundException e) {
            // Both fallbacks use the supplied theme, or the resource context's own theme when none
            // is given.
            if (theme == null) {
                resolvedTheme = resourceContext.getTheme();
            } else {
                resolvedTheme = theme;
            }
            return ResourcesCompat.getDrawable(resourceContext.getResources(), i, resolvedTheme);
        }
        if (theme == null) {
            resolvedTheme = resourceContext.getTheme();
        } else {
            resolvedTheme = theme;
        }
        return ResourcesCompat.getDrawable(resourceContext.getResources(), i, resolvedTheme);
    }
}
