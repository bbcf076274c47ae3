// Stand-in for a renamed Bouncy Castle class: SPHINCS-256 key parameters (the tree digest), org.bouncycastle.pqc.asn1.SPHINCS256KeyParams.
package pqcasn1;

import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import x509.AlgorithmEntry;

public class ParametersHolder extends SPHINCS256KeyParams {
    public ParametersHolder(AlgorithmEntry treeDigest) {
        super(treeDigest);
    }
}
