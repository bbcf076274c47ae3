package app.cloud2;

import app.common.NumberField;

/**
 * Variant 0 forwards its argument unchanged; any other variant turns a null result into a failure.
 */
public final class ResumeCallback extends qo.l_2 implements po.d_2 {
    public final bp.k_2 $cont;
    public final int variant;

    public ResumeCallback(bp.k_2 cont, int variant) {
        super(1);
        this.variant = variant;
        this.$cont = cont;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                this.$cont.resumeWith((qi.i_2) obj);
                break;
            default:
                qi.h_2 result = (qi.h_2) obj;
                bp.k_2 cont = this.$cont;
                if (result != null) {
                    cont.resumeWith(result);
                    break;
                } else {
                    // A null result still resumes the continuation, with an IllegalStateException
                    // failure instead of a value.
                    cont.resumeWith(NumberField.wrapException(new IllegalStateException("AgeSignalsAccess task failed")));
                    break;
                }
        }
        return ao.a0_2.a;
    }
}
