package app.analytics;

/**
 * CompanionHolder's companion object; nothing reads members of it.
 */
public final class CompanionHolderCompanion {
}
