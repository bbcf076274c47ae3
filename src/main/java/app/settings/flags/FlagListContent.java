/*
 * Three-argument Compose body that receives padding from its caller and lays out the flag list
 * inside it. It pads a modifier by those values and hands a FeatureFlagList of the flags, change
 * handler and index to u7.a_2.b, together with a content padding built from 7. The body is skipped
 * only when the change bits mark the padding as unchanged and the composer is skipping.
 */
package app.settings.flags;

import ao.a0_2;
import androidx.compose.foundation.layout.PaddingValues;
import java.util.List;
import app.drawing.open.FeatureFlagList;
import androidx.compose.runtime.Composer;
import app.ui.theme.SizeTokens;
import app.ui.motion.FeatureFlagSaver;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FlagListContent extends Lambda implements po.g_2 {
    public final int index;
    public final FeatureFlagSaver onChange;
    public final List flags;

    public FlagListContent(List list, FeatureFlagSaver lambda, int n) {
        super(3);
        this.flags = list;
        this.onChange = lambda;
        this.index = n;
    }

    @Override
    public final Object c(Object paddingValue, Object composerValue, Object changedValue) {
        PaddingValues paddingValues = (PaddingValues)paddingValue;
        Composer composer = (Composer)composerValue;
        int changed = ((Number)changedValue).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When bits 0xe are zero, it asks the composer and adds 4 if the padding changed or 2 if
        // not; skipping needs the result masked by 0x5b to equal 18. For example, changed 16 with
        // the same padding gives 18 and may skip, while changed 0 gives 2 and draws.
        if ((((changed & 0xe) == 0 ? changed | (composer.changed(paddingValues) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.ui.Modifier.Companion, paddingValues);
            float size = SizeTokens.defaultSize;
            PaddingValues contentPadding = androidx.compose.foundation.layout.b_2.a(7);
            FeatureFlagList content = new FeatureFlagList(this.flags, this.onChange, this.index);
            u7.a_2.b(modifier, null, contentPadding, null, null, null, false, content, composer, 384, 250);
        }
        return a0_2.a;
    }
}
