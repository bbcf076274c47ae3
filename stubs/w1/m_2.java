// Stand-in for Compose's SubcomposeLayout NodeState under a short name: d is whether its content is to be
// composed again.
package w1;

public final class m_2 {
    public boolean d;
}
