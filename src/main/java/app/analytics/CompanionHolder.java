/*
 * Holds one shared CompanionHolderCompanion instance in the static Companion field.
 */
package app.analytics;

public class CompanionHolder {
    public static final CompanionHolderCompanion Companion = new CompanionHolderCompanion();
}
