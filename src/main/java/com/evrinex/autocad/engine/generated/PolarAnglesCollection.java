/*
 * Exposes one native query, getCurrentIncrementalAngList, through a singleton. It sends an empty
 * JSON object as arguments and wraps the caller's success and error functions in a
 * MessagingApiCallback, which native code invokes with the outcome.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.MessagingApiCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PolarAnglesCollection {
  public static final PolarAnglesCollection INSTANCE = new PolarAnglesCollection();

  private PolarAnglesCollection() {
  }

  public final void getCurrentIncrementalAngList(Function1 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    jnigetCurrentIncrementalAngList("{}", new PolarAnglesCollection$getCurrentIncrementalAngList$1(error, success));
  }

  private native void jnigetCurrentIncrementalAngList(String args, MessagingApiCallback callback);
}
