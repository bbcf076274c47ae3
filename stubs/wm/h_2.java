// Ktor's LogLevel under a short name, as the shrinker numbered it: a is the logging config's
// default level, HEADERS (2).
package wm;

public final class h_2 {
    public static final int a = 2;

    private h_2() {
    }
}
