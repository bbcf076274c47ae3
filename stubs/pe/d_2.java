// Renamed androidx.viewbinding.ViewBindings member (w), handing on to the real class; the same
// short name also stands for Kotlin's listOf(element) (N), which is a singleton list, and for
// Ktor's HttpRequestBuilder.url(urlString) (Y, on the zm.d_2 builder), and for kotlin.io's
// InputStream.copyTo(out) (k), handing on to ByteStreamsKt.
package pe;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import io.ktor.client.request.HttpRequestKt;

import java.util.Collections;
import java.util.List;

public final class d_2 {
    private d_2() {
    }

    public static View w(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** copyTo(out) with the default buffer: the bytes copied. */
    public static long k(java.io.InputStream in, java.io.OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8 * 1024);
    }

    public static <T> List<T> N(T element) {
        return Collections.singletonList(element);
    }

    public static void Y(zm.d_2 builder, String urlString) {
        HttpRequestKt.url(builder.getBuilder(), urlString);
    }
}
