// Stand-in for a renamed Bouncy Castle class (bcprov 1.82 is on the class path): only the members app.common.NumberField calls,
// the base of key parameters (org.bouncycastle.crypto.params.AsymmetricKeyParameter).
package keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class KeyParams extends AsymmetricKeyParameter {
    public KeyParams(boolean isPrivate) {
        super(isPrivate);
    }
}
