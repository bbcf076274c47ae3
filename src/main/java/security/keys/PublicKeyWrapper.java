/*
 * Presents a parsed SubjectPublicKeyInfo as a java.security.PublicKey. equals and hashCode both
 * work on the raw public key bytes alone. getEncoded instead builds the full X.509 encoding
 * through KeyConverter, and yields null if that throws IOException.
 */
package security.keys;

import crypto.AlgorithmIdentifier;
import crypto.SubjectPublicKeyInfo;
import encoding.KeyConverter;
import oid.AlgorithmNames;
import util.Bytes;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyWrapper implements PublicKey, Key {

  public transient SubjectPublicKeyInfo publicKeyInfo;

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PublicKeyWrapper)) {
      return false;
    }
    // The algorithm identifier is not compared, so two wrappers holding the same key bytes under
    // different algorithms count as equal.
    return Arrays.equals(Bytes.toBytes(publicKeyInfo.publicKey),
        Bytes.toBytes(((PublicKeyWrapper) other).publicKeyInfo.publicKey));
  }

  @Override public String getAlgorithm() {
    return AlgorithmNames.nameOf(((AlgorithmIdentifier) publicKeyInfo.algorithm).oid);
  }

  @Override public byte[] getEncoded() {
    try {
      return KeyConverter.encodeSubjectKey(publicKeyInfo).getEncoded();
    } catch (IOException exception) {
      return null;
    }
  }

  @Override public String getFormat() {
    return "X.509";
  }

  @Override public int hashCode() {
    return Bytes.hash(Bytes.toBytes(publicKeyInfo.publicKey));
  }
}
