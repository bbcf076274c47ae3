/*
 * Wraps one SignInViewModel in a final field named fragment, set once by the constructor.
 */
package app.signin;

public final class LoginHolder {
    public final SignInViewModel fragment;

    public LoginHolder(final SignInViewModel loginFragment) {
        this.fragment = loginFragment;
    }
}
