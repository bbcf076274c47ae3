/*
 * View model behind the contact-support page. It builds the assistant or help page URL from a
 * locale string, the usage-statistics preference, a feature flag and an access token. It exposes
 * the loading state, the URL and messages as LiveData. It registers with the connectivity monitor
 * when constructed and unregisters in onCleared, posting an online-required message whenever the
 * connection drops.
 */
package app.ui.support;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;

import app.account.AccountStore;
import app.analytics.NetworkMonitor;
import app.analytics.ValueFlagEvent;
import app.analytics.VisibilityCallback;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.ViewConfig;
import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;
import kotlin.jvm.internal.Intrinsics;
import app.preferences2.PreferenceStorage;
import authstate.AuthStateManager;
import net.openid.appauth.AuthState;

public final class ContactSupportViewModel extends ViewModel implements VisibilityCallback {

    public static final LogoutTask Companion = new LogoutTask();

    public final Context context;

    public final AccountStore accountManager;

    public final CoroutinesDispatcherProvider coroutineDispatcher;

    public final NetworkMonitor connectivityMonitor;

    public final AcadAuth auth;

    public final FeatureFlagManager featureFlagManager;

    public final PreferenceStorage sharedPreferenceStorage;

    /**
     * Starts false, and onCancel sets it back to false.
     */
    public final MutableLiveData<Boolean> isLoading;

    /**
     * Starts null, and the fragment's URL observer skips null, so nothing loads until loadHelpUrl
     * posts a value.
     */
    public final MutableLiveData<String> helpUrl;

    /**
     * Holds messages wrapped in ValueFlagEvent; it starts with no value, so observers get nothing
     * until the first post.
     */
    public final MutableLiveData messages;

    public ContactSupportViewModel(final Context context, AccountStore accountManager, CoroutinesDispatcherProvider coroutineDispatcher, NetworkMonitor connectivityMonitor, AcadAuth auth, FeatureFlagManager featureFlagManager, PreferenceStorage sharedPreferenceStorage) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(coroutineDispatcher, "coroutineDispatcher");
        Intrinsics.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(featureFlagManager, "featureFlagManager");
        Intrinsics.checkNotNullParameter(sharedPreferenceStorage, "sharedPreferenceStorage");
        this.context = context;
        this.accountManager = accountManager;
        this.coroutineDispatcher = coroutineDispatcher;
        this.connectivityMonitor = connectivityMonitor;
        this.auth = auth;
        this.featureFlagManager = featureFlagManager;
        this.sharedPreferenceStorage = sharedPreferenceStorage;
        this.isLoading = new MutableLiveData(Boolean.FALSE);
        this.helpUrl = new MutableLiveData(null);
        this.messages = new MutableLiveData();
        // This registration is undone by removeListener in onCleared; without that, the monitor
        // would keep calling a cleared view model.
        connectivityMonitor.addListener(this);
    }

    /**
     * Static but given the instance, it reads only that instance's context, preferences and
     * feature flags. The token becomes a query parameter, so it is part of the returned string.
     */
    public static final String buildHelpUrl(ContactSupportViewModel contactSupportViewModel, String accessToken) {
        Uri.Builder builder = new Uri.Builder();

        // Read from a string resource, so the value follows the app's resource qualifiers for the
        // device language.
        String locale2 = contactSupportViewModel.context.getString(R.string.contact_support_locale);
        Intrinsics.checkNotNullExpressionValue(locale2, "getString(...)");
        boolean analyticEnabled = contactSupportViewModel.sharedPreferenceStorage.getSendUsageStatistics();
        FeatureFlagManager featureFlagManager = contactSupportViewModel.featureFlagManager;
        FeatureFlag flag = FeatureFlag.UniversalAssistant;

        // The feature flag selects between the assistant and the help widget
        if ((Boolean) ((FeatureFlagStore) featureFlagManager).getRawValue(flag)) {
            // Query parameters keep the order they are appended in, and only this branch adds
            // theme=light.
            builder.scheme("https").authority("assistant.vendor.example").appendPath("universal-assistant").appendPath("current").appendPath("index.html")
                    .appendQueryParameter("integrationType", "In-Product")
                    .appendQueryParameter("product", "ACADMOBILE")
                    .appendQueryParameter("language", locale2)
                    .appendQueryParameter("analyticsLogging", String.valueOf(analyticEnabled))
                    .appendQueryParameter("allowImproveExperience", "true")
                    .appendQueryParameter("theme", "light")
                    .appendQueryParameter("accessToken", accessToken);
        }
        else {
            // This branch adds mode=openWidget first and has no theme parameter.
            builder.scheme("https").authority("help.vendor.example").appendPath("universal-help").appendPath("current").appendPath("index.html")
                    .appendQueryParameter("mode", "openWidget")
                    .appendQueryParameter("product", "ACADMOBILE")
                    .appendQueryParameter("integrationType", "In-Product")
                    .appendQueryParameter("language", locale2)
                    .appendQueryParameter("analyticsLogging", String.valueOf(analyticEnabled))
                    .appendQueryParameter("allowImproveExperience", "true")
                    .appendQueryParameter("accessToken", accessToken);
        }
        // Uri.Builder percent-encodes each parameter value, so a token or locale with reserved
        // characters stays one value.
        String urlString = builder.build().toString();
        Intrinsics.checkNotNullExpressionValue(urlString, "toString(...)");
        return urlString;
    }

    /**
     * The stored auth state of the signed-in user; its access token is null when there is no
     * usable sign-in.
     */
    public final AuthState getAccount() {
        // A new AuthStateManager is created on each call and reads the state stored under the
        // cached user id.
        return new AuthStateManager(this.context).getAuthState(this.accountManager.cachedUserId);
    }

    /**
     * Builds the help page URL for the token and publishes it; the page starts loading when the
     * URL arrives.
     */
    public final void loadHelpUrl(String accessToken) {
        // postValue may be called off the main thread. Observers get the value later on the main
        // thread, and of several quick posts only the last is delivered.
        this.helpUrl.postValue(buildHelpUrl(this, accessToken));
    }

    /** The close button: the page is given up, so nothing is loading any more. */
    public final void onCancel() {
        // setValue must be called on the main thread.
        this.isLoading.setValue(Boolean.FALSE);
    }

    @Override
    public final void onCleared() {
        this.connectivityMonitor.removeListener(this);
    }

    @Override
    public final void onChanged(boolean isOnline) {
        // Only going offline posts a message; coming back online posts nothing. postValue lets the
        // monitor call from any thread.
        if (!isOnline) {
            this.messages.postValue(new ValueFlagEvent(new ViewConfig(R.string.alertMessageFeatureNeedOnline, null, null, null, 30)));
        }
    }
}
