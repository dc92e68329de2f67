/*
 * Documented annotation, readable at runtime on fields and methods, holding one required string
 * value and an optional alternate string array that is empty by default.
 */
package e.c.c.z;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface b_2
{
    String value();
    String[] alternate() default {};
}
