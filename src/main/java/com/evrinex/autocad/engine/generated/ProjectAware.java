/*
 * Offers two native project operations through a singleton. Both send an empty JSON object and
 * report back through a MessagingApiCallback built from the caller's functions.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.MessagingApiCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ProjectAware {
  public static final ProjectAware INSTANCE = new ProjectAware();

  private ProjectAware() {
  }

  public final void launchSetupProjectWizard(Function0 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    // success takes no arguments here, because its callback object ignores the reply payload.
    jnilaunchSetupProjectWizard("{}", new ProjectAware$launchSetupProjectWizard$1(error, success));
  }

  public final void setUpProject(Function1 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    // success takes one argument: the value obtained from the reply's "result" member with
    // ProjectSetupResult's serializer.
    jnisetUpProject("{}", new ProjectAware$setUpProject$1(error, success));
  }

  private native void jnilaunchSetupProjectWizard(String args, MessagingApiCallback callback);

  private native void jnisetUpProject(String args, MessagingApiCallback callback);
}
