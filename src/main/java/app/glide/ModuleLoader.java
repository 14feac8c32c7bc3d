/*
 * Builds a module from its class name by reflection. It loads the class, calls its no-argument
 * constructor, and checks that the result implements LegacyGlideModule. Each failure along the way
 * is rethrown as an unchecked exception that carries the cause.
 */
package app.glide;

import androidx.navigation.x_2;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {
  public static LegacyGlideModule loadModule(String className) {
    Object obj;
    try {
      Class<?> moduleClazz = Class.forName(className);
      obj = moduleClazz;
    } catch (ClassNotFoundException e) {
      // A class missing from the classpath becomes IllegalArgumentException, unlike the
      // RuntimeException thrown for the other failures.
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }
    try {
      obj = ((Class<?>) obj).getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      failInstantiation((Class<?>) obj, e);
      // failInstantiation always throws, so this throw is never reached; it only ends the catch so
      // the method cannot go on to the type check.
      throw null;
    } catch (IllegalAccessException e) {
      failInstantiation((Class<?>) obj, e);
      throw null;
    } catch (NoSuchMethodException e) {
      failInstantiation((Class<?>) obj, e);
      throw null;
    } catch (InvocationTargetException e) {
      failInstantiation((Class<?>) obj, e);
      throw null;
    }
    if (!(obj instanceof LegacyGlideModule)) {
      // A class that can be created but does not implement the interface is rejected after it has
      // been constructed.
      throw new RuntimeException(x_2.d("Expected instanceof GlideModule, but found: ", obj));
    }
    return (LegacyGlideModule)obj;
  }

  public static void failInstantiation(
      Class<?> cls, ReflectiveOperationException e) {
    // The message names the class, and the reflective cause is kept as the exception's cause.
    throw new RuntimeException(
        androidx.collection.d_2.e(
            "Unable to instantiate GlideModule implementation for ", cls),
        e);
  }
}
