/*
 * Wraps an AuthConfigurations and exposes its authorize, token and redirect addresses as Kotlin
 * Lazy Uri values, each computed by an EndpointProvider on first access and reused afterwards.
 * Equality, hashing and printing go only through authConfig, since the three Lazy fields are
 * derived from it.
 */
package app.auth;

import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.evrinex.autocad.services.auth.model.AuthConfigurations;

import kotlin.jvm.internal.Intrinsics;

public final class AuthConfigWrapper {
    public static final AuthConfigWrapperCompanion Companion = new AuthConfigWrapperCompanion();
    public final AuthConfigurations authConfig;
    public final Lazy<Uri> authorizeEndpoint;
    public final Lazy<Uri> redirectUri;
    public final Lazy<Uri> tokenEndpoint;

    public AuthConfigWrapper(AuthConfigurations authConfig) {
        this.authConfig = authConfig;
        // The mode numbers must match EndpointProvider.invoke: 0 is authorize, 1 is redirect, and
        // any other value is token.
        this.authorizeEndpoint = LazyKt.lazy(new EndpointProvider(this, 0));
        this.tokenEndpoint = LazyKt.lazy(new EndpointProvider(this, 2));
        this.redirectUri = LazyKt.lazy(new EndpointProvider(this, 1));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthConfigWrapper)) {
            return false;
        }
        AuthConfigWrapper authConfigWrapper = (AuthConfigWrapper) other;
        if (!Intrinsics.areEqual(this.authConfig, authConfigWrapper.authConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null authConfig, because hashCode is called on it directly.
        return this.authConfig.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthConfigWrapper(authConfig=" + this.authConfig + ')';
    }
}
