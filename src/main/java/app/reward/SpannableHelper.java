/*
 * Builds clickable policy text from a string resource: each annotation keyed "type" becomes a
 * LinkSpan over the same text range, coloured from a color resource and optionally underlined.
 */
package app.reward;

import android.content.Context;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.SpannedString;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class SpannableHelper {

    /**
     * Turns each {@code <annotation type="...">} of a string resource into a LinkSpan of that type
     * ("privacy" or "agreement"), drawn in the given color and underlined when asked.
     */
    public static final CharSequence createPolicyText(Context context, @StringRes int i, @ColorRes int i2, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The resource must carry markup, so that getText returns a SpannedString for this cast.
        SpannedString spannedString = (SpannedString) context.getText(i);
        Annotation[] annotations = (Annotation[]) spannedString.getSpans(0, spannedString.length(), Annotation.class);
        // A mutable copy takes the new spans, while the annotations' positions are still read from
        // the original.
        SpannableString spannableString = new SpannableString(spannedString);
        int color = ContextCompat.getColor(context, i2);
        Intrinsics.checkNotNullExpressionValue(annotations, "annotations");
        for (Annotation annotation : annotations) {
            // Annotations with any other key are left without a link.
            if (Intrinsics.areEqual(annotation.getKey(), "type")) {
                String value = annotation.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "annotation.value");
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // range is not linked.
                spannableString.setSpan(new LinkSpan(value, color, z), spannedString.getSpanStart(annotation), spannedString.getSpanEnd(annotation), 33);
            }
        }
        return spannableString;
    }
}
