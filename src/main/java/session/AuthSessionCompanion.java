package session;

/**
 * The companion of AcadServices, which makes the services of an AuthSession.
 */
public final class AuthSessionCompanion {
}
