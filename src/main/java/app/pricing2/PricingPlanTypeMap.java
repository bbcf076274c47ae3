/*
 * Lookup table for a switch over PricingPlanType: ordinals 2, 3, 0 and 1 map to case labels 1 to
 * 4, and any other ordinal keeps 0, which matches no label.
 */
package app.pricing2;

// Switch case labels for PricingPlanType, indexed by ordinal.
public abstract class PricingPlanTypeMap {
    public static final int[] $SwitchMap$app$pricing2$PricingPlanType;

    static {
        // The array is sized by the constant count; with fewer than four constants, a write below
        // throws outside the catches and class initialization fails.
        int[] is = new int[PricingPlanType.values().length];
        try {
            PricingPlanType type = PricingPlanType.FREE;
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PricingPlanType type = PricingPlanType.FREE;
            is[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PricingPlanType type = PricingPlanType.FREE;
            is[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PricingPlanType type = PricingPlanType.FREE;
            is[1] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$pricing2$PricingPlanType = is;
    }
}
