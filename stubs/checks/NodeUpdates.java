// Renamed Compose Updater.set for the composite key hash: remembers the hash and applies it.
package checks;

import kotlin.jvm.functions.Function2;
import runtime.UiComposer;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void applyKeyHash(int hash, UiComposer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.composer.apply(value, setter);
    }
}
