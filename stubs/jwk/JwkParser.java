// Stand-in for jose4j JsonWebKey's parameter reader under a renamed name: a string member of the JSON parameters.
package jwk;

import java.util.Map;

import org.jose4j.lang.JoseException;

public final class JwkParser {
    private JwkParser() {
    }

    /** The named member, or null when absent; a required member that is absent throws. */
    public static String getString(String name, Map<String, Object> params, boolean required) throws JoseException {
        Object value = params.get(name);
        if (value == null) {
            if (required) {
                throw new JoseException("Missing required '" + name + "' parameter.");
            }
            return null;
        }
        if (!(value instanceof String)) {
            throw new JoseException("'" + name + "' parameter was " + value.getClass().getSimpleName() + " type but is required to be a String.");
        }
        return (String) value;
    }
}
