/*
 * Runtime-visible annotation carrying attribute and element name lists, both empty by default.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Elements {
	String[] attributes() default {};

	String[] elements() default {};
}
