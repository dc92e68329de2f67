// Stand-in for Retrofit's @GET (value = path) under the shrunk name the app calls; the served Retrofit lacks these names.
package i.m0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface f_2 {
    String value();
}
