// A class the shrinker merged from small library holders, under a short name: e and k are its two
// values (kotlinx.serialization's ClassValueCache keeps its compute function in e, Compose's
// PointerEvent its changes, a two-value pair its first and second). The kind says which holder it is.
package l4;

public final class m_2 {
    public final int kind;
    public final boolean flag;
    public Object e;
    public Object k;

    public m_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
