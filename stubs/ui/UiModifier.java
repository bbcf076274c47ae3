// Renamed androidx.compose.ui.Modifier, handing on to the real modifier it wraps.
package ui;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface UiModifier extends Modifier {
    static UiModifier of(Modifier modifier) {
        // Each call wraps afresh, and Wrapped keeps Object's equals, so two wraps of one modifier
        // never equal each other.
        return modifier instanceof UiModifier ? (UiModifier) modifier : new Wrapped(modifier);
    }

    /** A real modifier seen as a UiModifier. */
    final class Wrapped implements UiModifier {
        public final Modifier modifier;

        Wrapped(Modifier modifier) {
            this.modifier = modifier;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return modifier.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return modifier.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return modifier.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return modifier.all(predicate);
        }

        @Override
        public Modifier then(Modifier other) {
            return modifier.then(other);
        }
    }
}
