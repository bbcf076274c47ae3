// Firebase encoders' ObjectEncoder under a second short name: the same encoder as bk.b_2.
package bk;

public interface d_2 extends b_2 {
}
