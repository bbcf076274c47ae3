/*
 * Value pairing an uploaded font's file name with a status. Equality compares fileName by value,
 * allowing null, and compares status by reference.
 */
package app.settings.fonts;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFontResult {
  public final String fileName;
  public final AcadDMProviderCompanion status;

  public UploadFontResult(String fileName, AcadDMProviderCompanion status) {
    this.fileName = fileName;
    this.status = status;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UploadFontResult)) {
      return false;
    }
    UploadFontResult uploadFontResult = (UploadFontResult) other;
    return Intrinsics.areEqual(this.fileName, uploadFontResult.fileName) && this.status == uploadFontResult.status;
  }

  @Override
  public final int hashCode() {
    String str = this.fileName;
    // The hash is fileName's hash (or 0 when it is null) times 31, plus status's hash, so status
    // must not be null here.
    return this.status.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
  }

  @Override
  public final String toString() {
    return "UploadFontResult(fileName=" + this.fileName + ", status=" + this.status + ")";
  }
}
