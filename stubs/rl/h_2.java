// Stand-in (a name DispatchRunnable's merged cases give, case 6): an event stream that can be closed.
package rl;

import java.io.Closeable;

public interface h_2 extends Closeable {
    @Override
    void close();
}
