// kotlinx.coroutines.Dispatchers under a short name (a = Default, c = IO), handing on to the real dispatchers.
package bp;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class o0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private o0_2() {
    }
}
