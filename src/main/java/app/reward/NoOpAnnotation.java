/*
 * Shared marker-annotation value whose equality accepts any MarkerAnnotation instance, with a
 * constant hash of 0 and a text form of "@", the interface's full name and "()".
 */
package app.reward;

import java.lang.annotation.Annotation;

/**
 * 空的 {@link MarkerAnnotation} 实例.
 */
public final class NoOpAnnotation implements MarkerAnnotation {

    /**
     * {@link MarkerAnnotation} 的单例对象.
     */
    public static final MarkerAnnotation INSTANCE = new NoOpAnnotation();

    @Override
    public Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public boolean equals(final Object object) {
        return object instanceof MarkerAnnotation;
    }

    @Override
    public String toString() {
        return StringHelper.builder("@")
                .append(MarkerAnnotation.class.getName())
                .append("()").toString();
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
