/*
 * Parameter annotation kept at runtime, so reflection can read its string value and its encoded
 * flag, which defaults to false.
 */
package app.reward;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryParam {
    String value();

    boolean encoded() default false;
}
