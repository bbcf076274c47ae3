/*
 * Static one-call helpers over Android view framework APIs for translation requests and responses,
 * content info builders and scroll capture targets. Each helper forwards straight to the matching
 * framework constructor, setter or getter without changing its arguments. The translation helpers
 * read and write the same value key.
 */
package app.platform;

import android.content.ClipData;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewCompatApi {

    public static void putTranslationValue(ViewTranslationRequest.Builder requestBuilder, TranslationRequestValue value) {
        // "android:text" is also the key getTranslationValue reads, so a request and its response
        // share one value slot.
        requestBuilder.setValue("android:text", value);
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId viewId, long textAutofillId) {
        // textAutofillId is passed as the builder's virtual child id.
        return new ViewTranslationRequest.Builder(viewId, textAutofillId);
    }

    public static TranslationResponseValue getTranslationValue(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    /**
     * This sets the builder's flags field to exactly these flags.
     */
    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        // source is the integer origin code that ContentInfo.Builder expects for the clip.
        return new ContentInfo.Builder(clip, source);
    }

    // Intentionally empty.
    public static void noop() {}

    public static ScrollCaptureTarget newScrollCaptureTarget(View view, Rect localVisibleRect, Point positionInWindow, ScrollCaptureCallback callback) {
        // The rectangle and the point are passed straight to the platform constructor.
        return new ScrollCaptureTarget(view, localVisibleRect, positionInWindow, callback);
    }
}
