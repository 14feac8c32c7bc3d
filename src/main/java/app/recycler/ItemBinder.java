/*
 * Pairs a type converter with a view holder factory; MultiTypeAdapter reads only the factory.
 */
package app.recycler;

import java.io.Serializable;

import app.binding.TypeConverter;

public class ItemBinder<TypeFrom extends Serializable, TypeTo extends Serializable> {
	public TypeConverter<TypeFrom,TypeTo> converter;
	public ViewHolderFactory<TypeTo> factory; 

	public ItemBinder() {
		throw null;
	}

	public ItemBinder(int i) {
	}
}
