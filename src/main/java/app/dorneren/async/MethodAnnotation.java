/*
 * Marker annotation with no members, allowed only on methods. It is kept at runtime so reflection
 * can read it, and it appears in generated Javadoc.
 */
package app.dorneren.async;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodAnnotation {
}
