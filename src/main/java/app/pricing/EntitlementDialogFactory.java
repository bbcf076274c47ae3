package app.pricing;

/** Companion of {@link EntitlementDataDialog}. */
public final class EntitlementDialogFactory {
}
