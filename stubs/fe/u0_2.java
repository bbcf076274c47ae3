// Stand-in for androidx customview's pooling-container helpers under a short name (the listener
// holder there is private): s(view) is the holder of the pooling-container listeners of a view, kept
// per view while the view lives; a is its list of listeners.
package fe;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class u0_2 {
    /** PoolingContainerListenerHolder: the listeners in a. */
    public static final class Holder {
        public final ArrayList<androidx.customview.poolingcontainer.PoolingContainerListener> a = new ArrayList<>();
    }

    private static final Map<View, Holder> HOLDERS = new WeakHashMap<>();

    private u0_2() {
    }

    /** getPoolingContainerListenerHolder(view) */
    public static synchronized Holder s(View view) {
        Holder holder = HOLDERS.get(view);
        if (holder == null) {
            holder = new Holder();
            HOLDERS.put(view, holder);
        }
        return holder;
    }
}
