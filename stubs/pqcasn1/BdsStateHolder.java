// Stand-in for a renamed Bouncy Castle class: XMSS key parameters (height, tree digest), org.bouncycastle.pqc.asn1.XMSSKeyParams.
package pqcasn1;

import org.bouncycastle.pqc.asn1.XMSSKeyParams;
import x509.AlgorithmEntry;

public class BdsStateHolder extends XMSSKeyParams {
    public BdsStateHolder(int height, AlgorithmEntry treeDigest) {
        super(height, treeDigest);
    }
}
