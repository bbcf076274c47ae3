// Renamed androidx.viewbinding.ViewBindings member (w), handing on to the real class; the same
// short name also stands for Kotlin's listOf(element) (N), which is a singleton list, and for
// Ktor's HttpRequestBuilder.url(urlString) (Y, on the zm.d_2 builder).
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

    public static <T> List<T> N(T element) {
        return Collections.singletonList(element);
    }

    public static void Y(zm.d_2 builder, String urlString) {
        HttpRequestKt.url(builder.getBuilder(), urlString);
    }
}
