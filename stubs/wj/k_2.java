// Stand-in for Firebase components' OptionalProvider under a short name (DispatchRunnable case 15):
// b is the provider, d (the empty one) until provide() sets it; a waits for it.
package wj;

import hk.a_2;
import com.google.firebase.inject.Provider;

public class k_2 {
    public static final Provider d = () -> null;
    public a_2 a;
    public volatile Provider b = d;
}
