// Ktor's EmptyContent under a short name (its instance named a), handing on to the real object.
package en;

import io.ktor.client.utils.EmptyContent;

public final class a_2 {
    public static final EmptyContent a = EmptyContent.INSTANCE;

    private a_2() {
    }
}
