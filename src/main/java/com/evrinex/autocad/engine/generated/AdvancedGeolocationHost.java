/*
 * Forwards coordinate-reference-system, unit, extent, token and link-click requests to native code
 * through one shared instance, reporting back through Kotlin-style callbacks. Every public method
 * builds a JSON-shaped argument string, which is "{}" when it takes no inputs. It passes that
 * string, with an anonymous MessagingApiCallback, to its private native method. On the error path
 * the reply becomes a FabricError whose status and result go to error. On the success path the
 * reply is parsed as a JsonObject, and the element c0_2.B returns for the key "result" is paired
 * with StringSerializer and handed to success.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import bo.c0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y1.b0_2;

import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function0;

@Keep
public final class AdvancedGeolocationHost {
   /**
    * Sole instance, set in the static block at the end of the class; the private constructor stops
    * callers from making others.
    */
   public static final AdvancedGeolocationHost INSTANCE;

   private AdvancedGeolocationHost() {
   }

   /**
    * The request carries no inputs; success takes one value and error takes two.
    */
   public final void getAvailableUnits(Function1 success, final Function2 error) {
      this.jniGetAvailableUnits("{}", new MessagingApiCallback() {
         public void onError(String args) {
            // The error reply is parsed with FabricError's serializer and split into status and
            // result, which reach error in that order; every method here handles errors this way.
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         public void onSuccess(String args) {
            // The whole reply must parse as a JSON object, and only the element obtained for
            // "result" reaches success, so any other keys in the reply are dropped.
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().a(StringSerializer.INSTANCE, (JsonElement)c0_2.B(response, "result")));
         }
      });
   }

   /**
    * Same empty-argument flow and string result as getAvailableUnits, routed to
    * jniGetDefaultUnits.
    */
   public final void getDefaultUnits(Function1 success, final Function2 error) {
      this.jniGetDefaultUnits("{}", new MessagingApiCallback() {
         public void onError(String args) {
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         public void onSuccess(String args) {
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().a(StringSerializer.INSTANCE, (JsonElement)c0_2.B(response, "result")));
         }
      });
   }

   /**
    * Same empty-argument request as the unit queries; the reply's "result" reaches success the
    * same way.
    */
   public final void getESRIAccessToken(Function1 success, final Function2 error) {
      this.jniGetESRIAccessToken("{}", new MessagingApiCallback() {
         public void onError(String args) {
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         public void onSuccess(String args) {
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().a(StringSerializer.INSTANCE, (JsonElement)c0_2.B(response, "result")));
         }
      });
   }

   /**
    * The single input is sent under the key crsRecordJson, and the value placed after that key is
    * the one produced from crsRecordJson with StringSerializer, giving {"crsRecordJson":<value>}.
    */
   public final void getExtentForCrsRecord(String crsRecordJson, Function1 success, final Function2 error) {
      this.jniGetExtentForCrsRecord(b0_2.g("{\"crsRecordJson\":", b5.a_2.t("success", "error", success, error).d(StringSerializer.INSTANCE, crsRecordJson), "}"), new MessagingApiCallback() {
         public void onError(String args) {
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         public void onSuccess(String args) {
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().a(StringSerializer.INSTANCE, (JsonElement)c0_2.B(response, "result")));
         }
      });
   }

   /**
    * Uses the same empty-argument request and string result as getAvailableUnits.
    */
   public final void getHorizontalCoordinateReferenceSystems(Function1 success, final Function2 error) {
      this.jniGetHorizontalCoordinateReferenceSystems("{}", new MessagingApiCallback() {
         public void onError(String args) {
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         public void onSuccess(String args) {
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().a(StringSerializer.INSTANCE, (JsonElement)c0_2.B(response, "result")));
         }
      });
   }

   /**
    * Vertical counterpart of getHorizontalCoordinateReferenceSystems, with identical request and
    * reply handling.
    */
   public final void getVerticalCoordinateReferenceSystems(Function1 success, final Function2 error) {
      this.jniGetVerticalCoordinateReferenceSystems("{}", new MessagingApiCallback() {
         public void onError(String args) {
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         public void onSuccess(String args) {
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().a(StringSerializer.INSTANCE, (JsonElement)c0_2.B(response, "result")));
         }
      });
   }

   /**
    * Unlike the other methods here, success takes no arguments.
    */
   public final void onLearnMoreLinkClicked(Function0 success, final Function2 error) {
      this.jniOnLearnMoreLinkClicked("{}", new MessagingApiCallback() {
         public void onError(String args) {
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         // The success reply string is ignored, so nothing in it is parsed or checked.
         public void onSuccess(String args) {
            success.invoke();
         }
      });
   }

   /**
    * Builds an object with two keys in fixed order, crsRecordJson and then gridCoordinateJson,
    * each value produced with StringSerializer, giving {"crsRecordJson":<a>,
    * "gridCoordinateJson":<b>}.
    */
   public final void transformCRSCoordinatesToWGS84(String crsRecordJson, String gridCoordinateJson, Function1 success, final Function2 error) {
      this.jniTransformCRSCoordinatesToWGS84(b5.a_2.m("{\"crsRecordJson\":", b5.a_2.t("success", "error", success, error).d(StringSerializer.INSTANCE, crsRecordJson), ", \"gridCoordinateJson\":", NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, gridCoordinateJson), "}"), new MessagingApiCallback() {
         public void onError(String args) {
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         public void onSuccess(String args) {
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().a(StringSerializer.INSTANCE, (JsonElement)c0_2.B(response, "result")));
         }
      });
   }

   /**
    * Each native entry point receives the argument string built by its public wrapper, plus the
    * callback whose onSuccess or onError carries the reply.
    */
   private final native void jniGetAvailableUnits(String args, MessagingApiCallback callback);

   private final native void jniGetDefaultUnits(String args, MessagingApiCallback callback);

   private final native void jniGetESRIAccessToken(String args, MessagingApiCallback callback);

   private final native void jniGetExtentForCrsRecord(String args, MessagingApiCallback callback);

   private final native void jniGetHorizontalCoordinateReferenceSystems(String args, MessagingApiCallback callback);

   private final native void jniGetVerticalCoordinateReferenceSystems(String args, MessagingApiCallback callback);

   private final native void jniOnLearnMoreLinkClicked(String args, MessagingApiCallback callback);

   private final native void jniTransformCRSCoordinatesToWGS84(String args, MessagingApiCallback callback);

   static {
      // Runs once at class initialization, so INSTANCE is set before any method can be reached
      // through it.
      AdvancedGeolocationHost host = new AdvancedGeolocationHost();
      INSTANCE = host;
   }
}
