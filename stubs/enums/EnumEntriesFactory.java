// Stand-in for a renamed kotlin.enums.EnumEntriesKt (the entries list of an enum class): the called
// member, handing on to the real function.
package enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }

    /** enumEntries: the enum's constants as an immutable list, in declaration order. */
    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
