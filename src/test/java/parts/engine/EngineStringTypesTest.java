package parts.engine;

import static org.junit.Assert.assertArrayEquals;

import com.evrinex.autocad.engine.StringUtility;

import org.junit.Test;

/** The engine asks the platform for each character's type flags. */
public class EngineStringTypesTest {
    @Test
    public void eachCharacterGetsItsTypeFlags() {
        // A: defined, upper, alpha, hex digit; 7: defined, digit, hex digit; a: defined, lower,
        // alpha (only upper-case hex letters count); tab: defined, space, control, blank.
        assertArrayEquals(new Long[] {897L, 644L, 770L, 616L}, StringUtility.getStringType("A7a\t"));
        assertArrayEquals(new Long[0], StringUtility.getStringType(""));
    }
}
