/*
 * Clickable text span that opens a screen by its linkType and draws itself in a fixed colour, with
 * optional underline. Its fields are set once in the constructor.
 */
package app.reward;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {
    public final String linkType;
    public final int linkColor;
    public final boolean underline;

    public LinkSpan(String linkType, @ColorInt int linkColor, boolean underline) {
        this.linkType = linkType;
        this.linkColor = linkColor;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // Cancels input events still pending on the widget before the link acts on the click.
        widget.cancelPendingInputEvents();
        String type = this.linkType;
        // Only "privacy" and "agreement" start an activity, each through an implicit intent
        // action; any other type makes the click do nothing.
        if (Intrinsics.areEqual(type, "privacy")) {
            widget.getContext().startActivity(new Intent("com.renretro.beautify.collection.pets.action.PRIVACY_POLICY"));
        } else if (Intrinsics.areEqual(type, "agreement")) {
            widget.getContext().startActivity(new Intent("com.renretro.beautify.collection.pets.action.USER_AGREEMENT"));
        }
    }

    /**
     * Replaces ClickableSpan's default link styling with the span's own colour and underline
     * choice.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setColor(this.linkColor);
        ds.setUnderlineText(this.underline);
    }
}
