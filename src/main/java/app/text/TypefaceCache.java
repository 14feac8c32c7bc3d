/*
 * One shared instance holds a u_2 map from String keys to Composition objects, created with the
 * argument 20.
 */
package app.text;

import androidx.collection.u_2;

import composition.Composition;

public final class TypefaceCache {
    public static final TypefaceCache instance = new TypefaceCache();
    public final u_2<String, Composition> cache = new u_2<>(20);
}
