/*
 * Four-argument function that binds a scroll-background configuration to the scroll_bg child of a
 * given view. It forwards the tag size and point to ScrollBackgrounds.bind and returns that call's
 * result.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Point;
import android.util.Size;
import android.view.View;

import com.renretro.beautify.collection.pets.R;

public final class ScrollBackgroundBinder extends Lambda implements QuadFunction {
    public final ScrollBgConfig $target;

    public ScrollBackgroundBinder(ScrollBgConfig scrollBgConfig) {
        super(4);
        this.$target = scrollBgConfig;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        View view = (View) o;
        Point point = (Point) o1;
        Size size = (Size) o2;
        View view2 = (View) o3;
        // The first view is unused but must be non-null; point is not checked and is passed on as
        // received.
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(size, "tagSize");
        Intrinsics.checkNotNullParameter(view2, "view");
        ScrollBackgrounds scrollBackgrounds = ScrollBackgrounds.INSTANCE;
        ScrollBgConfig scrollBgConfig = this.$target;
        View findViewById = view2.findViewById(R.id.scroll_bg);
        // Throws NullPointerException if the view has no scroll_bg child.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.scroll_bg)");
        return ScrollBackgrounds.bind(scrollBackgrounds, scrollBgConfig, size, point, findViewById, new ScrollBgCallback(scrollBackgrounds));
    }
}
