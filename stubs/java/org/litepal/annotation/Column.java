/* Stand-in for LitePal (not served by any registry): column options of a stored field. */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /** No two rows may hold the same value in this column. */
    boolean unique() default false;
}
