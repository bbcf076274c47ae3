// kotlinx.coroutines' MainDispatcherLoader under a short name: a is its main dispatcher (Dispatchers.Main).
package gp;

public final class m_2 {
    public static final cp.d_2 a = cp.d_2.create();

    private m_2() {
    }
}
