/*
 * Supplies one ready-made MarkerAnnotation object with no members, for code that needs the
 * annotation as a value rather than read from an element.
 */
package app.dorneren.async;

import java.lang.annotation.Annotation;

public final class DefaultAnnotation implements MarkerAnnotation {
    public static final MarkerAnnotation INSTANCE = new DefaultAnnotation();

    @Override
    public final Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any MarkerAnnotation instance counts as equal, which fits hashCode returning 0 for all
        // of them.
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public final String toString() {
        return SpannableHelper.begin("@").append(MarkerAnnotation.class.getName()).append("()").toString();
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
