/*
 * Runtime-visible parameter annotation carrying an encoding name, which defaults to "binary" when
 * omitted; it can be read through reflection.
 */
package app.dorneren.async;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParameterEncoding {
    String encoding() default "binary";
}
