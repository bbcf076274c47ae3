// Renamed kotlin.jvm.internal.FunctionAdapter (a = getFunctionDelegate), handing on to the real interface.
package app.checks;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public interface f_2 extends FunctionAdapter {
    /** getFunctionDelegate */
    Function<?> a();

    @Override
    default Function<?> getFunctionDelegate() {
        return a();
    }
}
