/*
 * Annotation readable at runtime on types and fields, holding a required Class value and a
 * nullSafe flag that defaults to true.
 */
package e.c.c.z;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface a_2
{
    Class<?> value();
    boolean nullSafe() default true;
}
