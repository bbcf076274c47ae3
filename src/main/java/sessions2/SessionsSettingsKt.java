/*
 * Builds a one-element xo.e_2 array from a qo.q_2 made for this class, once, when the class loads.
 */
package sessions2;

public final class SessionsSettingsKt {
    public static final xo.e_2[] properties;

    static {
        final qo.q_2 reference = new qo.q_2(SessionsSettingsKt.class);
        qo.x_2.a.getClass();
        properties = new xo.e_2[]{reference};
    }
}
