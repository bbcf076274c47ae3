// Short name of androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (its locals as
// fields a and b), handing on to the real class.
package z1;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class j0_2 {
    /** LocalConfiguration */
    public static final ProvidableCompositionLocal<Configuration> a = AndroidCompositionLocals_androidKt.getLocalConfiguration();
    /** LocalContext */
    public static final ProvidableCompositionLocal<Context> b = AndroidCompositionLocals_androidKt.getLocalContext();

    private j0_2() {
    }
}
