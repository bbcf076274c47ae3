// Stand-in for a renamed Bouncy Castle helper (pqc.crypto.util.Utils): digest-name to algorithm-identifier lookups
// and the parameter-set to OID tables NumberField reads. Digest names map to the NIST identifiers.
package oids;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class OidTables {
    /**
     * These tables start empty and nothing in this stub fills them, so every lookup gives null,
     * unlike Bouncy Castle's Utils, which fills its parameter-set tables when the class loads.
     */
    public static final Map<Object, ASN1ObjectIdentifier> XMSS_KEY_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> XMSS_MT_KEY_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> SPHINCS_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> MODERN_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> TS_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> PS_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> KS_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> JS_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> QS_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> QS_V2_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> IS_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> GS_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> MS_OIDS = new HashMap<>();
    public static final Map<Object, ASN1ObjectIdentifier> SS_OIDS = new HashMap<>();

    private OidTables() {
    }

    private static AlgorithmIdentifier digestId(String digest) {
        switch (digest) {
            case "SHA-256":
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
            case "SHA-512":
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512);
            case "SHAKE128":
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_shake128);
            case "SHAKE256":
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_shake256);
            case "SHA3-256":
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha3_256);
            default:
                throw new IllegalArgumentException("unrecognised digest algorithm: " + digest);
        }
    }

    public static AlgorithmIdentifier sphincsDigestId(String digest) {
        return digestId(digest);
    }

    public static AlgorithmIdentifier edDigestId(String digest) {
        return digestId(digest);
    }

    public static AlgorithmIdentifier xmssDigestId(String digest) {
        return digestId(digest);
    }

    public static AlgorithmIdentifier pqcDigestId(String digest) {
        return digestId(digest);
    }
}
