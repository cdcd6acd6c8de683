package kotlin.jvm.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class KotlinHelpersTest {

    static class Length extends h implements Function1<String, Integer> {
        @Override
        public Integer invoke(String s) {
            return s.length();
        }
    }

    private static void takesName(Object name) {
        g.b(name, "name");
    }

    @Test
    public void nullChecksNameTheCallerAndStartTheTraceThere() {
        takesName("x");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> takesName(null));
        assertEquals("Parameter specified as non-null is null: method kotlin.jvm.b.KotlinHelpersTest.takesName,"
                + " parameter name", e.getMessage());
        assertEquals("takesName", e.getStackTrace()[0].getMethodName());

        IllegalStateException state = assertThrows(IllegalStateException.class, () -> g.a((Object) null, "value"));
        assertEquals("value must not be null", state.getMessage());
        assertEquals(KotlinHelpersTest.class.getName(), state.getStackTrace()[0].getClassName());
        assertThrows(kotlin.c_2.class, g::a);

        assertTrue(g.a((Object) null, (Object) null));
        assertFalse(g.a((Object) null, (Object) "x"));
        assertFalse(g.a((Object) "x", (Object) null));
        assertTrue(g.a((Object) "x", (Object) "x"));
    }

    @Test
    public void reflectionFacadeAnswersThroughM() {
        kotlin.c.c_2 reference = l.a(String.class);
        assertSame(String.class, ((c_2) reference).a());
        assertEquals("Function1<java.lang.String, java.lang.Integer>", l.a(new Length()));
        j property = new j() {
        };
        assertSame(property, l.a(property));
    }
}
