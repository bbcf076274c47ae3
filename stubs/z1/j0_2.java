// Short name of androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (its locals as
// fields a and b), handing on to the real class. a(owner, content) is its
// ProvideAndroidCompositionLocals (internal there): the content gets the host view's context,
// configuration and the view itself through the real locals.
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

    /** ProvideAndroidCompositionLocals(owner, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(p_2 owner, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        Context context = owner.getContext();
        androidx.compose.runtime.ProvidedValue[] values = new androidx.compose.runtime.ProvidedValue[]{
                a.provides(context.getResources().getConfiguration()),
                b.provides(context),
                AndroidCompositionLocals_androidKt.getLocalView().provides(owner)};
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(values, content, composer, 0);
    }
}
