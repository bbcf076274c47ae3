// Stand-in for a multiplatform logger's LogWriter under a short name (members renamed): a writes
// one message with its severity and tag.
package o6;

public abstract class e_2 {
    public abstract void a(i_2 severity, String message, String tag);
}
