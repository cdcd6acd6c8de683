/*
 * Serves as the basic reflection factory. It wraps classes in ClassReference, describes a lambda
 * by its first generic interface, and returns property references unchanged.
 */
package kotlin.jvm.b;

import java.lang.reflect.Type;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public class m {
  public KClass a(Class jClass) {
    return new ClassReference(jClass);
  }

  @SinceKotlin(version = "1.1")
  public String a(Lambda<?> lambda) {
    return a((FunctionBase<?>) lambda);
  }

  @SinceKotlin(version = "1.3")
  public String a(FunctionBase<?> lambda) {
    // Uses the first generic interface. For a lambda implementing
    // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>, substring(21) removes exactly
    // the 21-character prefix, giving Function1<java.lang.String, kotlin.Unit>.
    Type generic = lambda.getClass().getGenericInterfaces()[0];
    String string = generic.toString();
    // strip the "kotlin.jvm.functions." prefix
    return string.startsWith("kotlin.jvm.functions.") ? string.substring(21) : string;
  }

  public KProperty a(PropertyReference p) {
    return p;
  }
}
