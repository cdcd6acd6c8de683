package kotlin.jvm.b;

/**
 * The class reference that m makes from a Java class.
 */
public class c_2 implements kotlin.c.c_2 {
  private final Class<?> a;

  public c_2(Class<?> jClass) {
    a = jClass;
  }

  public Class<?> a() {
    return a;
  }
}
