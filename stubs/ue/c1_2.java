// Stand-in for compose-foundation's SkippableItem (internal there) under a short name: the item of
// key is composed inside the saveable state holder's provider for that key, so its saved state
// follows the key. The item provider stand-in (c0.j) keeps the items' keys, not their content.
package ue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class c1_2 {
    private c1_2() {
    }

    public static void i(c0.j itemProvider, Object saveableStateHolder, int index, Object key, Composer composer, int changed) {
        Function2<Composer, Integer, Unit> item = (c, ch) -> Unit.INSTANCE;
        ((SaveableStateHolder) saveableStateHolder).SaveableStateProvider(key, item, composer, 0);
    }
}
