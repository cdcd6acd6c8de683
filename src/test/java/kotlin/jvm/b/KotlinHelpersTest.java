/*
 * Checks with JUnit what the test expects from the helpers g and l. Null checks must throw with
 * messages that name the calling method and parameter, and with a stack trace that starts in the
 * calling code. The two-argument g.a must compare nulls and equal values. l.a must give a class
 * reference, the function-type text of a lambda, and the same property reference it was given.
 */
package kotlin.jvm.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.KotlinNullPointerException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KClass;
import org.junit.Test;

public class KotlinHelpersTest {

    /**
     * A one-argument lambda used only to check its text form; super(1) sets the arity that matches
     * the expected Function1 text.
     */
    static class Length extends Lambda<Integer> implements Function1<String, Integer> {
        Length() {
            super(1);
        }

        @Override
        public Integer invoke(String s) {
            return s.length();
        }
    }

    /**
     * Gives the null check a caller of its own, so the test can expect this method's name in the
     * message and as the top stack frame.
     */
    private static void takesName(Object name) {
        g.b(name, "name");
    }

    @Test
    public void nullChecksNameTheCallerAndStartTheTraceThere() {
        takesName("x");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> takesName(null));
        assertEquals("Parameter specified as non-null is null: method kotlin.jvm.b.KotlinHelpersTest.takesName,"
                + " parameter name", e.getMessage());
        // Expects the top frame to be the caller, not a frame inside g.
        assertEquals("takesName", e.getStackTrace()[0].getMethodName());

        IllegalStateException state = assertThrows(IllegalStateException.class, () -> g.a((Object) null, "value"));
        assertEquals("value must not be null", state.getMessage());
        assertEquals(KotlinHelpersTest.class.getName(), state.getStackTrace()[0].getClassName());
        assertThrows(KotlinNullPointerException.class, g::a);

        // Expects two nulls to count as equal, and a null against a value to count as unequal in
        // either order.
        assertTrue(g.a((Object) null, (Object) null));
        assertFalse(g.a((Object) null, (Object) "x"));
        assertFalse(g.a((Object) "x", (Object) null));
        assertTrue(g.a((Object) "x", (Object) "x"));
    }

    @Test
    public void reflectionFacadeAnswersThroughM() {
        KClass reference = l.a(String.class);
        assertSame(String.class, ((ClassReference) reference).getJClass());
        assertEquals("Function1<java.lang.String, java.lang.Integer>", l.a(new Length()));
        PropertyReference property = new PropertyReference1Impl(String.class, "length", "length()I", 0);
        // assertSame checks identity, so l.a must return this very object and not a copy.
        assertSame(property, l.a(property));
    }
}
