package app.analytics;

public abstract class CompanionHolder {
    /**
     * Static companion instance. The class declares no other members.
     */
    public static final CompanionHolderCompanion Companion = new CompanionHolderCompanion();
}
