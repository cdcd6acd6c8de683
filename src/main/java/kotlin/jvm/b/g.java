/*
 * Provides null checks and small helpers in the style of Kotlin's runtime intrinsics. Each
 * null-check throw (KotlinNullPointerException, IllegalStateException or IllegalArgumentException)
 * goes through the private a(Throwable). That method strips this class's stack frames, so the
 * trace begins at the caller.
 */
package kotlin.jvm.b;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;

public class g {
  private g() {
  }

  public static void a() {
    throw a(new KotlinNullPointerException());
  }

  public static void a(Object value, String message) {
    if (value == null) {
      throw a(new IllegalStateException(message + " must not be null"));
    }
  }

  public static String a(String first, Object second) {
    return first + second;
  }

  public static void b(Object value, String parameterName) {
    if (value == null) {
      b(parameterName);
    }
  }

  private static void b(final String parameterName) {
    // Index 3 skips Thread.getStackTrace, this method and b(Object, String), landing on the method
    // whose parameter was null.
    StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
    String className = caller.getClassName();
    String methodName = caller.getMethodName();

    throw a(new IllegalArgumentException(
        "Parameter specified as non-null is null: " +
        "method " + className + "." + methodName +
        ", parameter " + parameterName
    ));
  }

  public static boolean a(Object first, Object second) {
    // Null-safe equality: two nulls are equal, and a null first argument equals no non-null value.
    return first == null ? second == null : first.equals(second);
  }

  public static void b() {
    a("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
  }

  public static void a(String message) {
    throw new UnsupportedOperationException(message);
  }

  public static void a(int markerTypeId, String methodSignature) {
    // The arguments are ignored; this always ends in the UnsupportedOperationException thrown by
    // a(String).
    b();
  }

  private static <T extends Throwable> T a(T throwable) {
    return a(throwable, g.class.getName());
  }

  // Drops every frame up to and including the last one belonging to the given class.
  static <T extends Throwable> T a(T throwable, String checksClassName) {
    StackTraceElement[] stackTrace = throwable.getStackTrace();

    // Records the last matching frame, not the first. If no frame matches it stays -1 and the
    // whole trace is kept. For example, frames [g, g, Caller, Main] give 1, leaving [Caller,
    // Main].
    int lastFrameToSkipBefore = -1;
    for (int i = 0, length = stackTrace.length; i < length; i++) {
      if (checksClassName.equals(stackTrace[i].getClassName())) {
        lastFrameToSkipBefore = i;
      }
    }

    StackTraceElement[] trimmed = Arrays.copyOfRange(stackTrace, lastFrameToSkipBefore + 1, stackTrace.length);
    throwable.setStackTrace(trimmed);

    return throwable;
  }
}
