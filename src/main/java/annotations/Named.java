/*
 * Runtime-visible annotation with a name, empty by default, and a strict flag defaulting to true.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
	String name() default "";
	
	boolean strict() default true;
}
