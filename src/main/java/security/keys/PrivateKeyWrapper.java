/*
 * Presents a parsed private key as a java.security.PrivateKey. equals and hashCode both work on
 * keyInfo's own encoding. getEncoded instead builds a fresh PKCS#8 encoding from keyInfo together
 * with keyParams, and yields null if that throws IOException.
 */
package security.keys;

import app.common.NumberField;
import crypto.AlgorithmIdentifier;
import crypto.PrivateKeyInfo;
import oid.AlgorithmNames;
import params.DraftingSettingsViewModel;
import util.Bytes;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyWrapper implements PrivateKey, Key {

  public transient PrivateKeyInfo keyInfo;

  public transient DraftingSettingsViewModel keyParams;

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PrivateKeyWrapper)) {
      return false;
    }
    // keyParams is not compared, so wrappers whose keyInfo encodings match are equal even when
    // their parameters differ.
    return Arrays.equals(keyInfo.getEncoded(), ((PrivateKeyWrapper) other).keyInfo.getEncoded());
  }

  @Override public String getAlgorithm() {
    return AlgorithmNames.nameOf(((AlgorithmIdentifier) keyInfo.algorithm).oid);
  }

  @Override public byte[] getEncoded() {
    try {
      return NumberField.toPrivateKeyInfo(keyInfo, keyParams).getEncoded();
    } catch (IOException exception) {
      return null;
    }
  }

  @Override public String getFormat() {
    return "PKCS#8";
  }

  @Override public int hashCode() {
    return Bytes.hash(keyInfo.getEncoded());
  }
}
