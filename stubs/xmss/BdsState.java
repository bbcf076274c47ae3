// Stand-in for a renamed Bouncy Castle class: the serialized BDS traversal state of one XMSS tree; NumberField
// reads its last usable index.
package xmss;

import java.io.Serializable;

public class BdsState implements Serializable {
    private static final long serialVersionUID = 1L;

    public final int maxIndex;

    public BdsState(int maxIndex) {
        this.maxIndex = maxIndex;
    }
}
