// Stand-in for the Microsoft identity platform's sign-in (MSAL's PublicClientApplication), whose
// interactive step runs Microsoft's sign-in pages and broker, not on this host. The application it
// creates signs in the drive's own user (the Graph drive service's "me", at the onedrive.graph.url
// setting) with a plain token of its own, keeps the accounts it signed in, hands their tokens out
// silently and removes them. A shadow named in robolectric.properties.
package hosts;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.identity.client.AcquireTokenParameters;
import com.microsoft.identity.client.AcquireTokenSilentParameters;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.PublicClientApplicationConfiguration;
import com.microsoft.identity.client.PublicClientApplicationConfigurationFactory;
import com.microsoft.identity.client.SilentAuthenticationCallback;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces MSAL's multiple-account application with one that signs in by reading the Graph "me"
 * resource at the onedrive.graph.url system property on a new thread, not through Microsoft's
 * sign-in pages. Each account it signs in goes into a shared static map with a random UUID as its
 * token. Silent token requests, account lookups and removal read and change that map. The other
 * overloads throw UnsupportedOperationException, where MSAL carries them out.
 */
@Implements(PublicClientApplication.class)
public class MsalHost {
    /** The signed-in accounts by id, with their tokens. */
    static final Map<String, Account> accounts = new ConcurrentHashMap<>();

    @Implementation
    protected static void createMultipleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        listener.onCreated(new Application(PublicClientApplicationConfigurationFactory.initializeConfiguration(context, configFileResourceId)));
    }

    /** A signed-in account and its token. */
    static final class Account implements IAccount, IAuthenticationResult {
        final String id;
        final String username;
        final String token = UUID.randomUUID().toString();

        Account(String id, String username) {
            this.id = id;
            this.username = username;
        }

        @Override public String getId() { return id; }
        @Override public String getAuthority() { return "https://login.microsoftonline.com/common"; }
        @Override public String getIdToken() { return null; }
        @Override public Map<String, ?> getClaims() { return Collections.emptyMap(); }
        @Override public String getUsername() { return username; }
        @Override public String getTenantId() { return "consumers"; }
        @Override public String getAccessToken() { return token; }
        @Override public String getAuthorizationHeader() { return "Bearer " + token; }
        @Override public String getAuthenticationScheme() { return "Bearer"; }
        /**
         * Each call gives an hour from the moment of the call, so the expiry keeps moving, unlike
         * an MSAL result, whose expiry stays at the issued token's time.
         */
        @Override public Date getExpiresOn() { return new Date(System.currentTimeMillis() + 3600_000L); }
        @Override public IAccount getAccount() { return this; }
        /**
         * No scopes come back, where MSAL returns the scopes the token was granted for.
         */
        @Override public String[] getScope() { return new String[0]; }
    }

    static final class Application implements IMultipleAccountPublicClientApplication {
        private final PublicClientApplicationConfiguration configuration;

        Application(PublicClientApplicationConfiguration configuration) {
            this.configuration = configuration;
        }

        /** The interactive sign-in: the drive's user signs in. */
        @Override
        public void acquireToken(Activity activity, String[] scopes, AuthenticationCallback callback) {
            new Thread(() -> {
                try (InputStreamReader reader = new InputStreamReader(new URL(System.getProperty("onedrive.graph.url") + "me").openStream(), StandardCharsets.UTF_8)) {
                    JsonObject me = JsonParser.parseReader(reader).getAsJsonObject();
                    Account account = new Account(me.get("id").getAsString(), me.get("userPrincipalName").getAsString());
                    accounts.put(account.id, account);
                    activity.runOnUiThread(() -> callback.onSuccess(account));
                } catch (Exception e) {
                    activity.runOnUiThread(() -> callback.onError(new MsalClientException("io_error", e.getMessage())));
                }
            }).start();
        }

        @Override
        public IAccount getAccount(String identifier) {
            return accounts.get(identifier);
        }

        @Override
        public void getAccount(String identifier, GetAccountCallback callback) {
            callback.onTaskCompleted(accounts.get(identifier));
        }

        @Override
        public IAuthenticationResult acquireTokenSilent(String[] scopes, IAccount account, String authority) throws MsalException {
            Account signedIn = account == null ? null : accounts.get(account.getId());
            if (signedIn == null) throw new MsalClientException("no_account_found", "The account is not signed in");
            return signedIn;
        }

        @Override
        public void removeAccount(IAccount account, RemoveAccountCallback callback) {
            accounts.remove(account.getId());
            callback.onRemoved();
        }

        @Override
        public List<IAccount> getAccounts() {
            return new ArrayList<>(accounts.values());
        }

        @Override
        public PublicClientApplicationConfiguration getConfiguration() {
            return configuration;
        }

        @Override public boolean isSharedDevice() { return false; }
        @Override public void getAccounts(LoadAccountsCallback callback) { throw new UnsupportedOperationException(); }
        @Override public boolean removeAccount(IAccount account) { throw new UnsupportedOperationException(); }
        @Override public void acquireToken(Activity activity, String[] scopes, String loginHint, AuthenticationCallback callback) { throw new UnsupportedOperationException(); }
        @Override public void acquireTokenSilentAsync(String[] scopes, IAccount account, String authority, SilentAuthenticationCallback callback) { throw new UnsupportedOperationException(); }
        @Override public void acquireToken(AcquireTokenParameters parameters) { throw new UnsupportedOperationException(); }
        @Override public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) { throw new UnsupportedOperationException(); }
        @Override public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) { throw new UnsupportedOperationException(); }
    }
}
