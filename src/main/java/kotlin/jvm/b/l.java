package kotlin.jvm.b;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public class l {
  /**
   * Chosen once at class load: the reflection implementation if it loads, otherwise a plain m.
   */
  private static final m a;
  private static final KClass[] b;

  static {
    m factory = null;
    try {
      Class<?> implClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
      factory = (m) implClass.newInstance();
    } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignore) {
    }

    // Any failure to find, create or cast the implementation falls back to m silently.
    a = factory != null ? factory : new m();
    b = new KClass[0];
  }

  public static KClass a(Class jClass) {
    return a.a(jClass);
  }

  @SinceKotlin(version = "1.1")
  public static String a(Lambda<?> lambda) {
    return a.a(lambda);
  }

  public static KProperty a(PropertyReference p) {
    return a.a(p);
  }
}
