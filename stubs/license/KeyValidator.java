// Stand-in for the laser distance meter SDK (not served here; no device is ever found): its licence key check. The
// SDK's own keys are not available here, so none is held and no key matches: every licensed
// feature stays off.
package license;

import java.util.Arrays;

public final class KeyValidator {
    public static boolean flagOne;
    public static boolean flagTwo;
    public static boolean flagThree;
    public static boolean flagFour;
    public static boolean flagFive;
    public static boolean flagSix;
    public static boolean flagSeven;

    public final char[] keyOne = new char[0];
    public final char[] keyTwo = new char[0];
    public final char[] keyThree = new char[0];
    public final char[] keyFour = new char[0];
    public final char[] keyFive = new char[0];
    public final char[] keySix = new char[0];
    public final char[] keySeven = new char[0];
    public final char[] keyEight = new char[0];
    public final char[] keyNine = new char[0];

    /** True only when key equals a held, non-empty licence key. */
    public boolean matches(char[] key, char[] licenceKey) {
        return licenceKey.length > 0 && Arrays.equals(key, licenceKey);
    }
}
