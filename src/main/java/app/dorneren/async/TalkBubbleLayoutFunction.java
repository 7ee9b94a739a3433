package app.dorneren.async;

import android.graphics.Point;
import android.util.Size;
import android.view.View;

import com.renretro.beautify.collection.pets.R;

public final class TalkBubbleLayoutFunction extends fz0 implements gj0 {
    public final PetConfig config;

    /**
     * The 4 passed up matches the four arguments k receives.
     */
    public TalkBubbleLayoutFunction(PetConfig config) {
        super(4);
        this.config = config;
    }

    @Override
    public Object k(Object anchorObject, Object pointObject, Object tagSizeObject, Object viewObject) {
        View anchor = (View) anchorObject;
        Point point = (Point) pointObject;
        Size tagSize = (Size) tagSizeObject;
        View view = (View) viewObject;
        // The anchor is null-checked but never used. The point is passed on without any check.
        d50.j(anchor, "$noName_0");
        d50.j(tagSize, "tagSize");
        d50.j(view, "view");
        TalkBubbleTagLayout layout = TalkBubbleTagLayout.INSTANCE;
        PetConfig config = this.config;
        View talkView = view.findViewById(R.id.talk);
        d50.i(talkView, "view.findViewById(R.id.talk)");
        // Only the talk child is positioned, against the tag size and point, not the whole view.
        return TalkBubbleTagLayout.layoutWithDefaults(layout, config, tagSize, point, talkView, new TalkBubbleTagCallback(layout), null, 32);
    }
}
