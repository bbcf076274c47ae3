/*
 * Keeps the suspended state of KtorUserConsentService.fetchConsentCopy. On resumption it stores
 * the result, flags the label and calls that method again with itself, so the method can continue
 * from the saved label.
 */
package app.consent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchConsentContinuation extends ContinuationImpl {
  public Object result;
  public KtorUserConsentService delegate;
  public final KtorUserConsentService owner;
  public int label;

  public FetchConsentContinuation(KtorUserConsentService owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // sign bit marks this continuation as being resumed
    label |= Integer.MIN_VALUE;
    return owner.fetchConsentCopy(null, this);
  }
}
