/*
 * Exposes one Kotlin-facing object whose public methods turn typed arguments into a small JSON
 * object string and pass it to a matching private native method. Each value goes through
 * NativeHelpersKt.getJson().d with a kotlinx.serialization serializer, and the returned text is
 * spliced after a fixed key, so the key names written here must match what the native side reads.
 * Only commit takes callbacks; it wraps them in StartupConfig$commit$1, which the native method
 * receives. The other calls return nothing and report no outcome.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class StartupConfig {
   /**
    * This is the only instance, since the constructor is private, so every caller reaches the
    * native methods through this object.
    */
   public static final StartupConfig INSTANCE = new StartupConfig();

   private StartupConfig() {
   }

   /**
    * This is the only native entry point here that takes a callback; the others receive a JSON
    * string alone.
    */
   private final native void jniCommit(String json, MessagingApiCallback callback);

   private final native void jniForceSZB(String json);

   private final native void jniSetDisplayMetrics(String json);

   private final native void jniSetInitialDeviceContext(String json);

   private final native void jniSetLanguage(String json);

   private final native void jniSetSettings(String json);

   private final native void jniSetUserDataFolderPrefix(String json);

   private final native void jniSetUserSettings(String json);

   public final void commit(Function0 success, Function2 error) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      // Sends an empty JSON object as the arguments. The adapter is built with error before
      // success, which matches StartupConfig$commit$1's constructor and is the reverse of this
      // method's parameter order.
      this.jniCommit("{}", new StartupConfig$commit$1(error, success));
   }

   public final void forceSZB() {
      // Takes no arguments but still sends "{}", so every native method here receives a JSON
      // string.
      this.jniForceSZB("{}");
   }

   public final void setDisplayMetrics(float dpiScale, float horzRes, float vertRes) {
      String dpiScale_serialized = NativeHelpersKt.getJson().d(FloatSerializer.INSTANCE, dpiScale);
      String horzRes_serialized = NativeHelpersKt.getJson().d(FloatSerializer.INSTANCE, horzRes);
      String vertRes_serialized = NativeHelpersKt.getJson().d(FloatSerializer.INSTANCE, vertRes);
      // Builds {"dpiScale":…, "horzRes":…, "vertRes":…} with ", " between the pairs. The three
      // floats are serialized separately and joined by hand, so the key order is fixed exactly as
      // written here.
      this.jniSetDisplayMetrics(((new StringBuilder()).append("{\"dpiScale\":").append(dpiScale_serialized).append(", \"horzRes\":").append(horzRes_serialized).append(", \"vertRes\":").append(vertRes_serialized).append("}")).toString());
   }

   public final void setInitialDeviceContext(long deviceContextPointer) {
      String deviceContextPointer_serialized = NativeHelpersKt.getJson().d(LongSerializer.INSTANCE, deviceContextPointer);
      // The long travels only inside this JSON text, under the key deviceContextPointer.
      this.jniSetInitialDeviceContext(("{\"deviceContextPointer\":" + deviceContextPointer_serialized + "}"));
   }

   public final void setLanguage(String localeString) {
      // A null locale throws here, before anything reaches native code.
      Intrinsics.checkNotNullParameter(localeString, "localeString");
      String localeString_serialized = NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, localeString);
      this.jniSetLanguage(("{\"localeString\":" + localeString_serialized + "}"));
   }

   public final void setSettings(List<FabricSetting> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // The whole list is serialized with a ListSerializer of FabricSetting and placed under the
      // key list, so an empty list is still sent.
      String list_serialized = NativeHelpersKt.getJson().d(BuiltinSerializersKt.ListSerializer(FabricSetting.Companion.serializer()), list);
      this.jniSetSettings(("{\"list\":" + list_serialized + "}"));
   }

   public final void setUserDataFolderPrefix(String prefix) {
      Intrinsics.checkNotNullParameter(prefix, "prefix");
      String prefix_serialized = NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, prefix);
      this.jniSetUserDataFolderPrefix(("{\"prefix\":" + prefix_serialized + "}"));
   }

   public final void setUserSettings(List<FabricSetting> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // Uses the same payload shape and key as setSettings but goes to a different native method,
      // so the two calls must not be swapped.
      String list_serialized = NativeHelpersKt.getJson().d(BuiltinSerializersKt.ListSerializer(FabricSetting.Companion.serializer()), list);
      this.jniSetUserSettings(("{\"list\":" + list_serialized + "}"));
   }
}
