// Settings under a short name that a MultiTypeHolder (kind 26) fills field by field (a and b from
// j2.a_2's defaults, c a count).
package j2;

public final class c_2 {
    public Object a;
    public Object b;
    public int c;
}
