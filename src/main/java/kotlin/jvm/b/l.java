package kotlin.jvm.b;

import kotlin.SinceKotlin;

public class l {
  /**
   * Chosen once at class load: the reflection implementation if it loads, otherwise a plain m.
   */
  private static final m a;
  private static final kotlin.c.c_2[] b;

  static {
    m factory = null;
    try {
      Class<?> implClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
      factory = (m) implClass.newInstance();
    } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignore) {
    }

    // Any failure to find, create or cast the implementation falls back to m silently.
    a = factory != null ? factory : new m();
    b = new kotlin.c.c_2[0];
  }

  public static kotlin.c.c_2 a(Class jClass) {
    return a.a(jClass);
  }

  @SinceKotlin(version = "1.1")
  public static String a(h lambda) {
    return a.a(lambda);
  }

  public static kotlin.c.h a(j p) {
    return a.a(p);
  }
}
