// Stand-in for jose4j's EllipticCurveJsonWebKey under a renamed name: the real key, built from its JSON parameters.
package jwk;

import java.util.Map;

import org.jose4j.jwk.EllipticCurveJsonWebKey;
import org.jose4j.lang.JoseException;

public class EcPublicKeyImpl extends EllipticCurveJsonWebKey implements PublicJwk {
    public EcPublicKeyImpl(Map<String, Object> params) throws JoseException {
        super(params);
    }
}
