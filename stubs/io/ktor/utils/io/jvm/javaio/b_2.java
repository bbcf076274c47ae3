// Stand-in for ktor's blocking adapter under a short name (ktor 1.6's BlockingAdapter keeps it
// internal): b is the continuation of the coroutine the adapter runs, resumed when its job ends.
package io.ktor.utils.io.jvm.javaio;

import kotlin.coroutines.Continuation;

public class b_2 {
    public final Continuation b;

    public b_2(Continuation b) {
        this.b = b;
    }
}
