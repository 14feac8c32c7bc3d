/*
 * Declares a final class with no fields, no methods and only the default constructor.
 */
package com.dorvavo.app2.websupport;

public final class EmptyHolder {
}
