// A Compose foundation node under a short name whose focus children a search walks from: a plain
// Modifier.Node (z0.l_2).
package y;

public class d0_2 extends z0.l_2 {
}
