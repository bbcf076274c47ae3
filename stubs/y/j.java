// Stand-in for compose-foundation's BackgroundNode under a short name: l0 is the shape whose outline
// it draws its background in.
package y;

public class j {
    /** shape */
    public g1.k0_2.Shape l0;

    public j(g1.k0_2.Shape shape) {
        this.l0 = shape;
    }
}
