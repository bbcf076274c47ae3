// Stand-in for Compose's TailModifierNode under a short name: the last node of a layout node's
// modifier chain (z0.l_2), from which the chain is walked to its head through the parents.
package y1;

public final class o1_2 extends z0.l_2 {
}
