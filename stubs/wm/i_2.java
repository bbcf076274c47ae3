// Ktor's Logging plugin config under a short name: c is the logger, d the level as the shrinker
// numbered Ktor's LogLevel (1 ALL, 2 HEADERS, 3 BODY, 4 INFO, 5 NONE).
package wm;

public final class i_2 {
    /** logger */
    public Object c;
    /** level */
    public int d = h_2.a;
}
