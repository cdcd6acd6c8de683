package kotlin.c;

/**
 * A class reference, as l and m hand it out.
 */
public interface c_2 {
}
