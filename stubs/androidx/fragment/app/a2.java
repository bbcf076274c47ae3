// A plain holder of five values under a short name: the callers fill and read its fields (a
// network response's status, exception, body and headers; a list differ's old and new lists
// and its configuration).
package androidx.fragment.app;

public final class a2 {
    public Object k;
    public int e;
    public Object n;
    public Object p;
    public Object q;
}
