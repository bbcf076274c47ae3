// Stand-in for the measurement service (the analytics SDK's internal service object) under a short
// name (fields renamed): the context and the service's parts, as the host (app.request.ValueHolder)
// hands them out. d checks a part was created, f that it was also initialized.
package app.delegate;

import android.content.Context;

public class k1_2 {
    /** A part that is initialized after it is created. */
    public interface Component {
        boolean isInitialized();
    }

    public Context d;
    /** the clock (hi.e_2) */
    public Object q;
    /** the file system part */
    public t0_2 t;
    /** the settings part */
    public n0_2 x;
    /** the service delegate */
    public f1_2 y;
    /** the image settings part */
    public b4_2 Y;
    public sg.a_2 k0;

    public k1_2(Context context) {
        this.d = context;
    }

    public static void d(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void f(Component component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
