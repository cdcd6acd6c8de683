package kotlin.jvm.b;

/**
 * A lambda: a function type that also implements one of kotlin.jvm.functions.
 */
public abstract class h implements f {
}
