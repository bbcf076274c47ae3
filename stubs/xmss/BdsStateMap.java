// Stand-in for a renamed Bouncy Castle class: the serialized BDS states of an XMSS^MT key; NumberField reads its
// last usable index.
package xmss;

import java.io.Serializable;

public class BdsStateMap implements Serializable {
    private static final long serialVersionUID = 1L;

    public final long maxIndex;

    public BdsStateMap(long maxIndex) {
        this.maxIndex = maxIndex;
    }
}
