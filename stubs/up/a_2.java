// kotlinx.serialization.ContextualSerializer under a short name, as its descriptor block reads it:
// b is the fallback serializer (private in the library), whose annotations the descriptor takes.
package up;

import kotlinx.serialization.KSerializer;

public final class a_2 {
    public final KSerializer b;

    public a_2(KSerializer fallbackSerializer) {
        this.b = fallbackSerializer;
    }
}
