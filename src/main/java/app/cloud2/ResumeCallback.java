/*
 * A one-argument callback that resumes a CancellableContinuation with an age-signals result:
 * variant 0 passes an AgeSignalsResult through as it is, while any other variant expects an
 * AgeSignalsAccessResult and resumes with an IllegalStateException when it is null.
 */
package app.cloud2;

import app.common.NumberField;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResumeCallback extends Lambda implements Function1 {
    public final kotlinx.coroutines.CancellableContinuation $cont;
    public final int variant;

    public ResumeCallback(kotlinx.coroutines.CancellableContinuation cont, int variant) {
        super(1);
        this.variant = variant;
        this.$cont = cont;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // No null check in this branch; whatever arrives, null included, goes straight to
                // resumeWith.
                this.$cont.resumeWith((com.google.android.play.agesignals.AgeSignalsResult) obj);
                break;
            default:
                com.google.android.play.agesignals.AgeSignalsAccessResult result = (com.google.android.play.agesignals.AgeSignalsAccessResult) obj;
                kotlinx.coroutines.CancellableContinuation cont = this.$cont;
                if (result != null) {
                    cont.resumeWith(result);
                    break;
                } else {
                    // A null access result resumes the waiting coroutine with this exception
                    // wrapped by NumberField.wrapException, so the caller receives a failure
                    // instead of a null value.
                    cont.resumeWith(NumberField.wrapException(new IllegalStateException("AgeSignalsAccess task failed")));
                    break;
                }
        }
        return ao.a0_2.a;
    }
}
