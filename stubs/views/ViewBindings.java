// Merged static helpers under one name (androidx.viewbinding.ViewBindings, Kotlin's listOf, a
// warning log), each handing on to the real library.
package views;

import android.util.Log;
import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(element) under the name some callers use. */
    public static <T> List<T> singleton(T element) {
        return CollectionsKt.listOf(element);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
