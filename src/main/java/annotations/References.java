package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Container for several Reference values; the array is empty when unset.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface References {
	Reference[] value() default {};
}
