package app.auth;

/**
 * The outcome of the interactive sign-in that AcadAuth publishes: AuthSuccess or AuthError.
 */
public abstract class AuthResult {
}
