/*
 * Two choices, FIELD or PROPERTY, used as the default-FIELD value of Bindable.
 */
package annotations;

public enum BindTarget {
	FIELD,
	PROPERTY;
}
