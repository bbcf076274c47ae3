package sphincs;

/**
 * A Classic McEliece parameter set as app.common.NumberField reads it: its engine and the Goppa polynomial degree.
 */
public class SphincsOidKey {
    public final SphincsParams engine;
    public final int goppaDegree;

    public SphincsOidKey(SphincsParams engine) {
        this.engine = engine;
        this.goppaDegree = engine.sysT;
    }
}
