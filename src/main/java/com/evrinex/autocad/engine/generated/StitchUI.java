/*
 * Bridges the stitch dialog features to native code. Each public method packs its arguments into a
 * JSON object string, one key per parameter, and calls the matching private native method.
 * Serialization goes through NativeHelpersKt.getJson().d, except in the three callback-taking
 * methods that have arguments, which use the object returned by StringUtils.withCallbacks. The
 * four query methods send "{}" plus a StitchUI$…$1 adapter that turns the native reply into a call
 * to success or error. closeDialog and setDialogSize only send data.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import strings.StringUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class StitchUI {
   /**
    * This is the only instance, since the constructor is private, so every native method is
    * reached through it.
    */
   public static final StitchUI INSTANCE = new StitchUI();

   private StitchUI() {
   }

   /**
    * The native entry points are private, so the public wrappers below are their only callers, and
    * the JSON key names those wrappers write form the contract with native code.
    */
   private final native void jniCloseDialog(String json);

   private final native void jniGetAutodeskUserToken(String json, MessagingApiCallback callback);

   private final native void jniGetDensity(String json, MessagingApiCallback callback);

   private final native void jniGetLocale(String json, MessagingApiCallback callback);

   private final native void jniGetOxygenAccessToken(String json, MessagingApiCallback callback);

   private final native void jniGetRegion(String json, MessagingApiCallback callback);

   private final native void jniSetDialogSize(String json);

   private final native void jniShowSelectFileDialog(String json, MessagingApiCallback callback);

   private final native void jniShowStitchDialog(String json, MessagingApiCallback callback);

   public final void closeDialog(List<KeyValuePairArgs> customParams) {
      Intrinsics.checkNotNullParameter(customParams, "customParams");
      String customParams_serialized = NativeHelpersKt.getJson().d(BuiltinSerializersKt.ListSerializer(KeyValuePairArgs.Companion.serializer()), customParams);
      // The list is serialized whole with a ListSerializer of KeyValuePairArgs, so an empty list
      // still produces a customParams entry.
      this.jniCloseDialog(("{\"customParams\":" + customParams_serialized + "}"));
   }

   public final void getAutodeskUserToken(List<String> scopes, Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(scopes, "scopes");
      // success and error are passed to StringUtils.withCallbacks together with their names.
      // scopes is then serialized as a list of strings through the .d of the object that call
      // returns, not through getJson().
      String scopes_serialized = StringUtils.withCallbacks("success", "error", success, error).d(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), scopes);
      // The adapter is built with error first, which matches its constructor.
      this.jniGetAutodeskUserToken(("{\"scopes\":" + scopes_serialized + "}"), new StitchUI$getAutodeskUserToken$1(error, success));
   }

   public final void getDensity(Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      // All four queries send "{}". They differ only in the native method and the adapter, and the
      // adapter fixes the type decoded for success, here DensityResult.
      this.jniGetDensity("{}", new StitchUI$getDensity$1(error, success));
   }

   public final void getLocale(Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      this.jniGetLocale("{}", new StitchUI$getLocale$1(error, success));
   }

   public final void getOxygenAccessToken(Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      this.jniGetOxygenAccessToken("{}", new StitchUI$getOxygenAccessToken$1(error, success));
   }

   public final void getRegion(Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      this.jniGetRegion("{}", new StitchUI$getRegion$1(error, success));
   }

   public final void setDialogSize(int height, int width) {
      String height_serialized = NativeHelpersKt.getJson().d(IntSerializer.INSTANCE, height);
      String width_serialized = NativeHelpersKt.getJson().d(IntSerializer.INSTANCE, width);
      // Builds {"height":…, "width":…} from ints serialized separately. height is the first
      // parameter, so setDialogSize(600, 800) sends height 600 and width 800.
      this.jniSetDialogSize(((new StringBuilder()).append("{\"height\":").append(height_serialized).append(", \"width\":").append(width_serialized).append("}")).toString());
   }

   public final void showSelectFileDialog(SelectFileArgs args, Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(args, "args");
      // args is serialized with SelectFileArgs's serializer through the withCallbacks object and
      // wrapped under the key args. The adapter decodes the reply as a string.
      String args_serialized = StringUtils.withCallbacks("success", "error", success, error).d(SelectFileArgs.Companion.serializer(), args);
      this.jniShowSelectFileDialog(("{\"args\":" + args_serialized + "}"), new StitchUI$showSelectFileDialog$1(error, success));
   }

   public final void showStitchDialog(StitchParamsInfo stitchParamsInfo, Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(stitchParamsInfo, "stitchParamsInfo");
      String stitchParamsInfo_serialized = StringUtils.withCallbacks("success", "error", success, error).d(StitchParamsInfo.Companion.serializer(), stitchParamsInfo);
      // The reply comes back as a list of KeyValuePairArgs, the element type that closeDialog
      // sends.
      this.jniShowStitchDialog(("{\"stitchParamsInfo\":" + stitchParamsInfo_serialized + "}"), new StitchUI$showStitchDialog$1(error, success));
   }
}
