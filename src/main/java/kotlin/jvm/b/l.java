/*
 * Holds one reflection factory for the process and forwards class, lambda and property lookups to
 * it. The static block tries to create kotlin.reflect.jvm.internal.ReflectionFactoryImpl
 * reflectively. If that class is absent, is not an m, or cannot be instantiated, the caught
 * exception is ignored and the plain m is used instead.
 */
package kotlin.jvm.b;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public class l {
  private static final m reflectionFactory;
  private static final KClass[] emptyKClassArray;

  static {
    m factory = null;
    try {
      Class<?> implClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
      factory = (m) implClass.newInstance();
    } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignore) {
    }

    // The fallback keeps reflectionFactory non-null, so the forwarding methods below never need a
    // null check.
    reflectionFactory = factory != null ? factory : new m();
    emptyKClassArray = new KClass[0];
  }

  public static KClass a(Class jClass) {
    return reflectionFactory.a(jClass);
  }

  @SinceKotlin(version = "1.1")
  public static String a(Lambda<?> lambda) {
    return reflectionFactory.a(lambda);
  }

  public static KProperty a(PropertyReference p) {
    return reflectionFactory.a(p);
  }
}
