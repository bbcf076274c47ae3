// Stand-in for a DataStore 1.0 internal under its short name: the store's state holder, its state (z_2) not
// read yet at first.
package f4;

public final class e_2 {
    public z_2 a = a0_2.INSTANCE;
}
