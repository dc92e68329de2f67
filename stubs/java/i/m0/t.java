// Stand-in for Retrofit's @Query (value = parameter name) under the shrunk name the app calls; the served Retrofit lacks these names.
package i.m0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface t {
    String value();
}
