// Compose's Saver under a short name with its members renamed (g is save, a is restore), handing
// on to the real androidx.compose.runtime.saveable.Saver. g gets the SaveableHolder (w0.a_2) that
// the app's rememberSaveable passes as the saver scope; another scope is wrapped in one that asks
// it whether a value can be saved.
package w0;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

public interface l_2<Original, Saveable> extends Saver<Original, Saveable> {
    Object g(a_2 scope, Object value);

    Object a(Object value);

    @Override
    @SuppressWarnings("unchecked")
    default Saveable save(SaverScope scope, Original value) {
        a_2 holder = scope instanceof a_2 ? (a_2) scope : new a_2(null, null, value) {
            @Override
            public boolean canBeSaved(Object candidate) {
                return scope.canBeSaved(candidate);
            }
        };
        return (Saveable) g(holder, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    default Original restore(Saveable value) {
        return (Original) a(value);
    }
}
