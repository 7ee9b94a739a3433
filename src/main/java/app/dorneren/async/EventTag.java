/*
 * Runtime-visible marker for methods, carrying an optional string value that is empty when
 * omitted; code can read it through reflection.
 */
package app.dorneren.async;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventTag {

    String value() default "";

}
