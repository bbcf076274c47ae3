/*
 * Keeps the suspended state of KtorUserConsentService.fetchUserPreferences. Each resumption
 * records the result, flags the label and calls that method again with this object, so it resumes
 * at the saved step.
 */
package app.consent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveConsentContinuation extends ContinuationImpl {
  public Object result;
  public KtorUserConsentService delegate;
  public final KtorUserConsentService owner;
  public int label;

  public SaveConsentContinuation(KtorUserConsentService owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // sign bit marks this continuation as being resumed
    label |= Integer.MIN_VALUE;
    return owner.fetchUserPreferences(this);
  }
}
