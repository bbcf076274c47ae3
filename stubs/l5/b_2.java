// androidx.startup.Initializer under a short name with renamed members (a is dependencies, b is
// create): handing on to the real interface.
package l5;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;

public interface b_2 extends Initializer<Object> {
    /** dependencies() */
    List a();

    /** create(context) */
    Object b(Context context);

    @Override
    default Object create(Context context) {
        return b(context);
    }

    @Override
    default List<Class<? extends Initializer<?>>> dependencies() {
        return (List<Class<? extends Initializer<?>>>) a();
    }
}
