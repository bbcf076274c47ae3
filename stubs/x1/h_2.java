// Stand-in for Compose's ModifierLocal under a short name: a key whose value a modifier provides to those after
// it; a gives the value read when nothing provides one.
package x1;

import kotlin.jvm.functions.Function0;

public class h_2 {
    public final Function0<?> a;

    public h_2(Function0<?> defaultFactory) {
        this.a = defaultFactory;
    }
}
