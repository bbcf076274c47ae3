// Stand-in for DataStore 1.0's internal State (androidx.datastore.core.State, not public in the
// library) under its short name: the state of a store's cached value. a0_2 not read yet, b_2 the
// data, g_2 the read failed, f_2 the store is closed.
package f4;

public abstract class z_2 {
}
