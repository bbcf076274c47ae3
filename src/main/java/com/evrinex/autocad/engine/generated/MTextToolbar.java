/*
 * Exposes native toolbar actions through a singleton. getAvailableFonts sends "{}" and gets its
 * reply through a callback object, while setFocusToCanvas sends "{}" and returns nothing.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.MessagingApiCallback;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

@Keep
public final class MTextToolbar {
  public static final MTextToolbar INSTANCE = new MTextToolbar();

  private MTextToolbar() {}

  private final native void jnisetFocusToCanvas(String args);

  private final native void jnigetAvailableFonts(
    String args,
    MessagingApiCallback callback
  );

  public final void getAvailableFonts(
    Function1 success,
    Function2 error
  ) {
    jnigetAvailableFonts("{}", new MTextToolbar$getAvailableFonts$1(error, success));
  }

  public final void setFocusToCanvas() { jnisetFocusToCanvas("{}"); }
}
