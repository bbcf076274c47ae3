package parts.cloud2;

import static org.junit.Assert.assertEquals;

import app.cloud2.NameGenerator;
import kotlin.jvm.internal.Ref;
import org.junit.Test;

/** Names offered for a new item: the plain name first, then numbered ones; a set flag numbers from the start. */
public class NameGeneratorTest {
    @Test
    public void plainNameFirstThenNumbered() {
        NameGenerator names = new NameGenerator(new Ref.IntRef(), new Ref.BooleanRef(), "plan", "(%d)", "dwg");
        assertEquals("plan.dwg", names.next());
        assertEquals("plan(1).dwg", names.next());
        assertEquals("plan(2).dwg", names.next());
    }

    @Test
    public void suffixFlagSkipsThePlainName() {
        Ref.BooleanRef rename = new Ref.BooleanRef();
        rename.element = true;
        Ref.IntRef counter = new Ref.IntRef();
        NameGenerator names = new NameGenerator(counter, rename, "plan", " %d", "dxf");
        assertEquals("plan 1.dxf", names.next());
        assertEquals(1, counter.element);
    }
}
