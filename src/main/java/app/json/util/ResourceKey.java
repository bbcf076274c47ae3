/*
 * Identifies a content source by the object it wraps, plus a flag. Equality and hashing look only
 * at source: File, URL and URI sources compare by equals, any other source compares by identity,
 * and two null sources are equal.
 */
package app.json.util;

import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.net.URL;
import java.util.Objects;

public final class ResourceKey implements Serializable {
  public static final ResourceKey EMPTY = new ResourceKey(false, null);
  public final boolean enabled;
  /**
   * This field is transient, so a deserialized key has a null source.
   */
  public final transient Object source;

  public ResourceKey(boolean enabled, Object source) {
    this.enabled = enabled;
    this.source = source;
  }

  /**
   * Clamps a start and count in place to an array of the given length: {5, 20} with length 10
   * becomes {5, 5}, and {-3, 4} becomes {0, 4}.
   */
  public static void clampRange(int[] range, int length) {
    int start = range[0];
    if (start < 0) {
      start = 0;
    } else if (start >= length) {
      start = length;
    }
    range[0] = start;
    int count = range[1];
    int remaining = length - start;
    if (count < 0 || count > remaining) {
      range[1] = remaining;
    }
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null || !(obj instanceof ResourceKey)) {
      return false;
    }
    Object otherSource = ((ResourceKey) obj).source;
    Object ownSource = this.source;
    if (ownSource == null) {
      return otherSource == null;
    } else if (otherSource == null) {
      return false;
    } else {
      if ((ownSource instanceof File) || (ownSource instanceof URL) || (ownSource instanceof URI)) {
        return ownSource.equals(otherSource);
      }
      return ownSource == otherSource;
    }
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return Objects.hashCode(this.source);
  }
}
