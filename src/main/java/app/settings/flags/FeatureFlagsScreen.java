/*
 * Compose lambda for the feature-flag screen, with two roles chosen by mode and fixed by the
 * constructor used. Mode 0 calls y1_2.a with a top slot holding a BranchingLambda of the header
 * and index, and a body slot holding a FlagListContent of the flags, change handler and index.
 * Mode 1 calls SerializerFactory.FeatureFlagsContent again with the stored flags, handler and
 * header.
 */
package app.settings.flags;

import androidx.compose.ui.Modifier;
import ao.a0_2;
import java.util.List;
import k0.y1_2;
import androidx.compose.runtime.Composer;
import screens.SerializerFactory;
import v0.b_2;
import app.ui.motion.FeatureFlagSaver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FeatureFlagsScreen extends Lambda implements Function2 {

    // 0 draws the scaffold, any other value restarts the screen content
    public final int mode;

    public final FragmentLambda header;

    public final int index;

    public final List flags;

    public final FeatureFlagSaver onChange;

    /**
     * This form takes the list first and sets mode 1.
     */
    public FeatureFlagsScreen(List list, FeatureFlagSaver changeLambda, FragmentLambda fragmentLambda, int n) {
        super(2);
        this.mode = 1;
        this.flags = list;
        this.onChange = changeLambda;
        this.header = fragmentLambda;
        this.index = n;
    }

    /**
     * This form takes the header first and sets mode 0; the two constructors differ only in
     * argument order and the mode they set.
     */
    public FeatureFlagsScreen(FragmentLambda fragmentLambda, int n, List list, FeatureFlagSaver changeLambda) {
        super(2);
        this.mode = 0;
        this.header = fragmentLambda;
        this.index = n;
        this.flags = list;
        this.onChange = changeLambda;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerValue;
                // Skips the body only when changedValue masked with 0xb equals 2 and the composer
                // is skipping; for example, 2 masks to 2 and may skip, while 3 masks to 3 and
                // always draws.
                if ((((Number) changedValue).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier fillElement = androidx.compose.foundation.layout.c_2.c;
                    long color = g1.u_2.c;
                    // Each slot lambda is wrapped by b_2.b with its own fixed key, and the color
                    // from g1.u_2.c is passed in its own argument position.
                    y1_2.a(fillElement, null, b_2.b(composer, 2053612408, new app.dispatch.BranchingLambda(this.header, this.index, 22)), null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, color, 0L, b_2.b(composer, 883025567, new FlagListContent(this.flags, this.onChange, this.index)), composer, 390, 12779520, 98298);
                }
                return a0_2.a;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // ORing with 1 sets the lowest bit before n0.d_2.S converts the value; for
                // example, index 4 becomes 5 and index 5 stays 5.
                int n = n0.d_2.S(this.index | 1);
                SerializerFactory.FeatureFlagsContent(this.flags, this.onChange, this.header, composer, n);
                return a0_2.a;
            }
        }
    }
}
