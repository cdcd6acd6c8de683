package kotlin.jvm.b;

/**
 * A property reference; m hands it back as it is.
 */
public abstract class j implements kotlin.c.h {
}
