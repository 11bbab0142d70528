/*
 * Stand-in for the Android support library's @RequiresApi annotation (android.support is not served by any
 * registry); a plain annotation type, as the code only marks members with it.
 */
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RequiresApi {
    int api() default 1;
}
