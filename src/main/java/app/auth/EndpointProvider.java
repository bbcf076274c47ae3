/*
 * Kotlin no-argument function that AuthConfigWrapper hands to LazyKt.lazy; each invoke reads the
 * environment from the wrapper's config and parses the one Uri chosen by mode.
 */
package app.auth;

import android.net.Uri;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EndpointProvider extends Lambda implements Function0 {
    public final AuthConfigWrapper config;
    public final int mode;


    public EndpointProvider(AuthConfigWrapper config, int mode) {
        super(0);
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The path is concatenated as is, so an endpoint already ending in a slash yields
                // a double slash.
                return Uri.parse(this.config.authConfig.getEnvironment().getAcadEndpoint() + "/accounts/v2/weblogin/authorize");
            case 1:
                return Uri.parse(this.config.authConfig.getEnvironment().getOxygenRedirectUri());
            default:
                return Uri.parse(this.config.authConfig.getEnvironment().getAcadEndpoint() + "/accounts/v2/weblogin/token");
        }
    }

}
