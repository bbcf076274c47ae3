// Compose's draw transform under a short name: the draw context (a MultiTypeHolder, kind 21) it
// works on.
package app.delegate;

public final class b1_2 {
    public final Object a;

    public b1_2(Object drawContext) {
        this.a = drawContext;
    }
}
