// Stand-in for SQLDelight's Android statement under a short name (members renamed).
package c6;

public interface k_2 {
    /** bindLong(index, value) */
    void b(int index, Long value);
}
