/*
 * Runtime-visible annotation with prefix and reference strings, both empty unless set.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Reference {
	String prefix() default "";

	String reference() default "";
}
