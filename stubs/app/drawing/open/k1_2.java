// Stand-in for the Compose runtime's RecomposeScopeImpl under a short name: b is the composition that owns it,
// which invalidating the scope (b.p(scope, null)) queues to recompose.
package app.drawing.open;

public final class k1_2 {
    public n0.s_2 b;

    public k1_2(n0.s_2 owner) {
        this.b = owner;
    }
}
