/*
 * Returns true only for a non-null list holding at least one element.
 */
package com.dorvavo.app.helperPackages.utils;

import java.util.List;

public final class ListUtils {

    public static boolean isNotEmpty(final List<?> list) {
        return (list != null && list.size() > 0);
    }
}
