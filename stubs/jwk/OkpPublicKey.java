// Stand-in for jose4j's OctetKeyPairJsonWebKey under a renamed name: the real key, built from its JSON parameters.
package jwk;

import java.util.Map;

import org.jose4j.jwk.OctetKeyPairJsonWebKey;
import org.jose4j.lang.JoseException;

public class OkpPublicKey extends OctetKeyPairJsonWebKey implements PublicJwk {
    public OkpPublicKey(Map<String, Object> params) throws JoseException {
        super(params);
    }
}
