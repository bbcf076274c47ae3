package app.cloud2;

public final class ItemStateContinuation extends ho.c_2 {
    public Object result;
    public int label;
    public AgeSignalsChecker state;
    public final AgeSignalsChecker this$0;

    public ItemStateContinuation(AgeSignalsChecker ageSignalsChecker, ho.c_2 continuation) {
        super(continuation);
        this.this$0 = ageSignalsChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets label's sign bit, and re-enters checkAgeEligibility with
        // null and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkAgeEligibility(null, this);
    }
}
