// Stand-in for Ktor's HttpClientCallLogger under a short name (its logging plugin is not in the build):
// b is the request log being built; a() writes it to the logger (wm.f_2) once.
package wm;

public final class d_2 {
    public final StringBuilder b = new StringBuilder();
    private final f_2 logger;
    private boolean written;

    public d_2(f_2 logger) {
        this.logger = logger;
    }

    public synchronized void a() {
        if (written) {
            return;
        }
        written = true;
        logger.f(b.toString().trim());
    }
}
