// Stand-in for a renamed Bouncy Castle class: a permutation of 0..n-1, as its image values.
package pqcmath;

public class IndexPermutation {
    public final int[] values;

    public IndexPermutation(int[] values) {
        this.values = values;
    }
}
