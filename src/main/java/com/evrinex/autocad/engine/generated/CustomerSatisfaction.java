/*
 * Forwards survey actions to native code. Each public method builds a JSON argument string and
 * calls a private native method with a MessagingApiCallback. The reply then goes to success, or is
 * decoded as a FabricError whose status and result are passed to error. The single INSTANCE holds
 * no state between calls.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import strings.StringBuilders;

import strings.StringUtils;

import kotlinx.serialization.internal.IntSerializer;

@Keep
public final class CustomerSatisfaction {
   public static final CustomerSatisfaction INSTANCE = new CustomerSatisfaction();

   private CustomerSatisfaction() {
   }

   /**
    * Sends {"rating":N}, so a rating of 4 yields {"rating":4}. The int is passed on with no range
    * check in this method.
    */
   public final void setSurveyRating(int rating, final Function0 success, final Function2 error) {
      // Only the number comes from encodeToString with IntSerializer. The key and braces are
      // literal text joined around it.
      String args = StringBuilders.concat("{\"rating\":", StringUtils.resultSerializer("success", "error", success, error).encodeToString(IntSerializer.INSTANCE, rating), "}");
      this.jniSetSurveyRating(args, new MessagingApiCallback() {
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            success.invoke();
         }

         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            // error gets getStatus() and getResult() from the decoded FabricError, never the raw
            // reply text.
            FabricError e = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(e.getStatus(), e.getResult());
         }
      });
   }

   public final void takeSurvey(final Function0 success, final Function2 error) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      // The survey takes no input, so the argument is an empty JSON object.
      this.jniTakeSurvey("{}", new MessagingApiCallback() {
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            success.invoke();
         }

         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError e = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(e.getStatus(), e.getResult());
         }
      });
   }

   private final native void jniSetSurveyRating(String args, MessagingApiCallback callback);

   private final native void jniTakeSurvey(String args, MessagingApiCallback callback);
}
