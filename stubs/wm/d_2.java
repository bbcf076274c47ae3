// Stand-in for Ktor's HttpClientCallLogger under a short name (its logging plugin is not in the build):
// b is the request log being built; a() writes it to the log sink once.
package wm;

import kotlin.jvm.functions.Function1;

public final class d_2 {
    public final StringBuilder b = new StringBuilder();
    private final Function1<String, ?> sink;
    private boolean written;

    public d_2(Function1<String, ?> sink) {
        this.sink = sink;
    }

    public synchronized void a() {
        if (written) {
            return;
        }
        written = true;
        sink.invoke(b.toString().trim());
    }
}
