// Stand-in for Firebase components' OptionalProvider under a short name (DispatchRunnable case 15):
// b is the provider, d (the empty one) until provide() sets it; a waits for it.
package wj;

import hk.a_2;
import hk.c_2;

public class k_2 {
    public static final c_2 d = () -> null;
    public a_2 a;
    public volatile c_2 b = d;
}
