// Stand-in for a library holder under a short name that is made from a DataStore state holder (f4.e_2):
// get() gives that holder's current state.
package jl;

public final class k_2 {
    public final f4.e_2 a;

    public k_2(f4.e_2 holder) {
        this.a = holder;
    }

    public f4.z_2 get() {
        return a.a;
    }
}
