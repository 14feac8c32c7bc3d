/*
 * Pairs a name with a list of string values, both mutable.
 */
package com.dorvavo.app.helperPackages.utils;

import java.util.List;

public final class NamedStringList {
    public String name;
    public List<String> values;
}
