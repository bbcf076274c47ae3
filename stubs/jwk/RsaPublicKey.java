// Stand-in for jose4j's RsaJsonWebKey under a renamed name: the real key, built from its JSON parameters.
package jwk;

import java.util.Map;

import org.jose4j.jwk.RsaJsonWebKey;
import org.jose4j.lang.JoseException;

public class RsaPublicKey extends RsaJsonWebKey implements PublicJwk {
    public RsaPublicKey(Map<String, Object> params) throws JoseException {
        super(params);
    }
}
