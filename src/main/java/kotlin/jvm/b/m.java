package kotlin.jvm.b;

import java.lang.reflect.Type;

import kotlin.SinceKotlin;

public class m {
  public kotlin.c.c_2 a(Class jClass) {
    return new c_2(jClass);
  }

  @SinceKotlin(version = "1.1")
  public String a(h lambda) {
    return a((f) lambda);
  }

  @SinceKotlin(version = "1.3")
  public String a(f lambda) {
    // Takes the first generic interface. A class implementing none would throw
    // ArrayIndexOutOfBoundsException.
    Type generic = lambda.getClass().getGenericInterfaces()[0];
    // The prefix is 21 characters, so "kotlin.jvm.functions.Function1<...>" becomes
    // "Function1<...>".
    String string = generic.toString();
    // strip the "kotlin.jvm.functions." prefix
    return string.startsWith("kotlin.jvm.functions.") ? string.substring(21) : string;
  }

  public kotlin.c.h a(j p) {
    return p;
  }
}
