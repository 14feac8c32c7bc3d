/*
 * Runtime-visible annotation carrying a numeric revision that defaults to 1.0.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Versioned {
	double revision() default 1.0D;
}
