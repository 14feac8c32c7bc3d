/*
 * Runtime-visible annotation with a required flag, default true, and a BindTarget, default FIELD.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
	boolean required() default true;

	BindTarget value() default BindTarget.FIELD;
}
