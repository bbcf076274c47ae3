package app.auth;

/**
 * The companion object of AuthConfigWrapper.
 */
public final class AuthConfigWrapperCompanion {
}
