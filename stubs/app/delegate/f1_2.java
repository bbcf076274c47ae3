// Stand-in for the measurement service's connection to its remote service under a short name: K
// disconnects it.
package app.delegate;

public class f1_2 implements k1_2.Component {
    public boolean initialized;
    public boolean connected;

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    /** disconnect */
    public void K() {
        connected = false;
    }
}
