/*
 * Saved state for a suspended UploadFontRepository.upload call. Resuming stores the result, sets
 * the sign bit of label, and calls upload again with this object, passing null for the Uri
 * argument.
 */
package app.settings.fonts;

import android.net.Uri;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadFontContinuation extends ContinuationImpl {
  public Object state;
  public Uri uri;
  public Object result;
  public int label;
  public final UploadFontRepository repository;

  public UploadFontContinuation(UploadFontRepository uploadFontRepository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = uploadFontRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return UploadFontRepository.upload(this.repository, null, this);
  }
}
