/*
 * Resumes a suspended Kotlin coroutine with the outcome of creating an MSAL multiple-account
 * application, so callers can await a single result instead of handling listener calls. onCreated
 * passes the application through ao.m_2.box into resumeWith. onError takes the Result.Failure for
 * the exception, boxes it the same way and resumes with that instead, so the waiting coroutine
 * receives either the application or the failure.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import kotlin.jvm.internal.Intrinsics;

public final class AppCreatedResumeListener implements IPublicClientApplication.IMultipleAccountApplicationCreatedListener {

  /** The continuation to be resumed when the IMultipleAccountPublicClientApplication is created. */
  public final kotlin.coroutines.Continuation continuation;

  public AppCreatedResumeListener(kotlin.coroutines.Continuation continuation) {
    super();
    this.continuation = continuation;
  }

  @Override
  public void onCreated(IMultipleAccountPublicClientApplication application) {
    Intrinsics.checkNotNullParameter(application, "application");
    Object result = ao.m_2.box(application);
    continuation.resumeWith(result);
  }

  @Override
  public void onError(MsalException exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    kotlin.Result.Failure failure = tg.a_2.g(exception);
    Object result = ao.m_2.box(failure);
    continuation.resumeWith(result);
  }
}
