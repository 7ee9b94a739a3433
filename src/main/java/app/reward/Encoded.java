/*
 * Parameter annotation retained at runtime, so its encoded flag, false by default, can be read by
 * reflection.
 */
package app.reward;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {

    boolean encoded() default false;
}
