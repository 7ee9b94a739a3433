/*
 * Field annotation, kept at runtime for reflection, with serialize and deserialize flags that both
 * default to true.
 */
package app.reward;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD}) @Retention(RetentionPolicy.RUNTIME) @Documented public @interface SerializeField {
    boolean serialize() default true;
    boolean deserialize() default true;
}
