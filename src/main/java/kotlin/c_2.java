package kotlin;

/**
 * Thrown by g.a() where a value that must not be null was null.
 */
public class c_2 extends RuntimeException {
}
