// A compose-compiled lambda's captured holder under a short name: a is the two-value float state
// (k0.k_2) that the lambda writes.
package k0;

public final class i_2 {
    public final k_2 a;

    public i_2(k_2 state) {
        this.a = state;
    }
}
