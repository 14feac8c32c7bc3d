/*
 * Generic interface with no methods that exposes one shared BackPressFilter constant.
 */
package app.binding;

import java.io.Serializable;

public interface TypeConverter<TypeFrom extends Serializable, TypeTo extends Serializable> {
    BackPressFilter instance = new BackPressFilter(0);
}
