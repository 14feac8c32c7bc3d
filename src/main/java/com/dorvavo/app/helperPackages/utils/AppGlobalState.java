/*
 * Holds a process-wide enabled flag and named string-list groups as static fields.
 */
package com.dorvavo.app.helperPackages.utils;

import java.util.List;

public final class AppGlobalState {
    public static boolean enabled = false;
    public static List<NamedStringList> groups;
}
