package kotlin.c;

/**
 * A property reference, as l and m hand it out.
 */
public interface h {
}
