/*
 * Keeps the suspended state of KtorUserConsentService.saveUserPreferences, including a collector
 * and delegate that must survive the suspension. On resumption it saves the result, flags the
 * label and calls that method again with itself.
 */
package app.consent;

import flow.Collector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateConsentContinuation extends ContinuationImpl {
  public Object result;
  public Collector collector;
  public KtorUserConsentService delegate;
  public final KtorUserConsentService owner;
  public int label;

  public UpdateConsentContinuation(KtorUserConsentService owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // sign bit marks this continuation as being resumed
    label |= Integer.MIN_VALUE;
    return owner.saveUserPreferences(null, this);
  }
}
