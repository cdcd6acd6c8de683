package kotlin.jvm.b;

/**
 * A function type; m renders it by the first generic interface of its class.
 */
public interface f {
}
