// Stand-in for a renamed Bouncy Castle class: XMSS^MT key parameters, org.bouncycastle.pqc.asn1.XMSSMTKeyParams.
package pqcasn1;

import org.bouncycastle.pqc.asn1.XMSSMTKeyParams;
import x509.AlgorithmEntry;

public class XmssMtParamsHolder extends XMSSMTKeyParams {
    public XmssMtParamsHolder(int height, int layers, AlgorithmEntry treeDigest) {
        super(height, layers, treeDigest);
    }
}
