package authscope;

/**
 * The companion object of AuthScope.
 */
public final class AuthScopeCompanion {
}
