package app.dorneren.async;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime annotation for types and fields that names a class to use for them.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeAdapterBinding {

    /**
     * Returns the class bound to the annotated element
     *
     * @return The bound class
     */
    Class<?> value();

    /**
     * Returns whether the bound class handles nulls itself
     *
     * @return Whether nulls are handled
     */
    boolean nullSafe() default true;
}
