/*
 * Continuation frame for OneDriveAuthenticator.createApplication. When it resumes, it saves the
 * incoming result, sets the top bit of label and calls createApplication again with itself. It
 * returns COROUTINE_SUSPENDED unchanged and wraps any other value in ao.m_2.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OneDriveAuthContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final OneDriveAuthenticator authenticator;

  public OneDriveAuthContinuation(OneDriveAuthenticator authenticator, ContinuationImpl completion) {
    super(completion);
    this.authenticator = authenticator;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // This sets only bit 31 and leaves the lower bits of label as they were.
    label |= 0x80000000;
    Object o = OneDriveAuthenticator.createApplication(authenticator, this);
    if (o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return o;
    } else {
      return new ao.m_2(o);
    }
  }
}
