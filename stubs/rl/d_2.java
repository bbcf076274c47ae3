// Stand-in (a name DispatchRunnable's merged cases give, case 13): subscribes to a topic by name.
package rl;

public interface d_2 {
    void b(String topic);
}
