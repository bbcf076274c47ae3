// Renamed androidx.compose.foundation.ScrollState (boxed), holding the real state, with a saver that
// keeps its position.
package scrolling;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import saving.StateSaver;

public final class ScrollPosition {
    public static final StateSaver saver = new StateSaver(new Saver<Object, Object>() {
        @Override
        public Object save(SaverScope scope, Object value) {
            return ((ScrollPosition) value).state.getValue();
        }

        @Override
        public Object restore(Object value) {
            return new ScrollPosition((Integer) value);
        }
    });

    public final ScrollState state;

    public ScrollPosition(int initial) {
        this.state = new ScrollState(initial);
    }
}
