/*
 * A four-argument function object that lays out a pet's talk-bubble tag. It casts its untyped
 * arguments to an anchor view, a point, the tag size and the tag view. It finds the talk child
 * view and delegates to layoutWithDefaults on the TalkBubbleTagLayout singleton, returning its
 * result unchanged.
 */
package app.dorneren.async;

import android.graphics.Point;
import android.util.Size;
import android.view.View;

import com.renretro.beautify.collection.pets.R;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TalkBubbleLayoutFunction extends Lambda implements Function4 {
    public final PetConfig config;

    public TalkBubbleLayoutFunction(PetConfig config) {
        super(4);
        this.config = config;
    }

    @Override
    public Object invoke(Object anchorObject, Object pointObject, Object tagSizeObject, Object viewObject) {
        View anchor = (View) anchorObject;
        Point point = (Point) pointObject;
        Size tagSize = (Size) tagSizeObject;
        View view = (View) viewObject;
        // Anchor, tag size and view are null-checked, but point is passed on without a check.
        Intrinsics.checkNotNullParameter(anchor, "$noName_0");
        Intrinsics.checkNotNullParameter(tagSize, "tagSize");
        Intrinsics.checkNotNullParameter(view, "view");
        TalkBubbleTagLayout layout = TalkBubbleTagLayout.INSTANCE;
        PetConfig config = this.config;
        View talkView = view.findViewById(R.id.talk);
        Intrinsics.checkNotNullExpressionValue(talkView, "view.findViewById(R.id.talk)");
        // The callback wraps the same layout singleton; the trailing null and 32 are passed
        // through to layoutWithDefaults as they stand.
        return TalkBubbleTagLayout.layoutWithDefaults(layout, config, tagSize, point, talkView, new TalkBubbleTagCallback(layout), null, 32);
    }
}
