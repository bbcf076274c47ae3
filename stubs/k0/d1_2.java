// Stand-in for Compose Material's FadeInFadeOutState (the snackbar host's state) under a short name: a is the
// key of the current item, b the items on screen (each an Item with its key), c the recompose scope that draws them.
package k0;

import java.util.ArrayList;
import java.util.List;

public final class d1_2 {
    public Object a;
    public final List<Object> b = new ArrayList<>();
    public app.drawing.open.k1_2 c;

    /** One item on screen: its key and the content that shows it. */
    public static final class Item {
        public final Object key;
        public final Object content;

        public Item(Object key, Object content) {
            this.key = key;
            this.content = content;
        }
    }
}
