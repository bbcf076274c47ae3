/*
 * Builds one OkHttpClient and one Gson, then hands them to every service client, each pointed at
 * an endpoint read from the Environment. The client runs AuthInterceptor2 and then a logging
 * interceptor that hides the Authorization header, uses 60-second connect, read and write
 * timeouts, and sends failed authentication to AuthRetryAuthenticator. The Gson writes nulls and
 * has its own date handling, and it is shared by every client except the identity and user profile
 * clients. Two public constructors carry DefaultConstructorMarker: one applies a default-argument
 * bit mask, and the other copies the fields of an AuthSession. The user profile client is the only
 * one that a setter can replace after construction.
 */
package com.evrinex.autocad.services;

import androidx.annotation.Keep;

import collections.AppComponent;

import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.common.Environment;
import com.evrinex.autocad.services.dm.DataManagementClient;
import com.evrinex.autocad.services.entitlements.EntitlementsService;
import com.evrinex.autocad.services.identity.IdentityClient;
import com.evrinex.autocad.services.settings.SettingsClient;
import com.evrinex.autocad.services.shareLinks.ShareLinksClient;
import com.evrinex.autocad.services.storage.StorageClient;
import com.evrinex.autocad.services.userprofile.UserProfileService;
import com.evrinex.autocad.services.webservice.UserCountryService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;

import okhttp3.OkHttpClient;

import app.auth2.AuthInterceptor2;
import app.auth2.AuthRetryAuthenticator;

import java.util.Comparator;
import java.util.Date;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import logging.NetworkConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.session3.AuthSession;
import session.AuthSessionCompanion;

import text.KotlinStrings;

@Keep
public final class AcadServices {
    public static final AuthSessionCompanion Companion = new AuthSessionCompanion();
    /**
     * Every client built below shares this one instance, so its interceptors, authenticator and
     * timeouts apply to all of their calls.
     */
    private final OkHttpClient acadClient;
    private final DataManagementClient files;
    private final EntitlementsService entitlements;
    private final IdentityClient identity;
    private final SettingsClient settings;
    private final ShareLinksClient share;
    private final StorageClient storage;
    /**
     * Not final: setUserProfile can swap out the client built in the constructor, and
     * getUserProfile then returns the replacement.
     */
    private UserProfileService userProfile;
    private final UserCountryService webService;
    private final Gson gson;

    public final EntitlementsService getEntitlements() {
        return this.entitlements;
    }

    public final DataManagementClient getFiles() {
        return this.files;
    }

    public final IdentityClient getIdentity() {
        return this.identity;
    }

    public final SettingsClient getSettings() {
        return this.settings;
    }

    public final ShareLinksClient getShare() {
        return this.share;
    }

    public final StorageClient getStorage() {
        return this.storage;
    }

    public final UserProfileService getUserProfile() {
        return this.userProfile;
    }

    public final UserCountryService getWebService() {
        return this.webService;
    }

    public final void setUserProfile(UserProfileService userProfile) {
        this.userProfile = userProfile;
    }

    private AcadServices(Environment environment, String accountId, AcadAuth acadAuth, String userName, String email, String displayName, String avatarUrl, String locale, boolean logBodies, boolean useOxygenEndpoint) {
        // Passed only to AuthInterceptor2 below.
        String webServiceType = environment.getWebServiceEnv().getType_o5RHm9c();
        NetworkConfig loggingInterceptor = new NetworkConfig();
        loggingInterceptor.level = logBodies ? 4 : 1;
        // Keep Authorization headers out of the HTTP logs
        KotlinStrings.caseInsensitiveOrder();
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        // With case-insensitive ordering, "authorization" and "Authorization" count as the same
        // entry, so headers already listed in any letter case are kept and adding the name again
        // adds no duplicate.
        TreeSet set = new TreeSet<>(comparator);
        AppComponent.copyInto((Iterable) loggingInterceptor.redactedHeaders, set);
        set.add("Authorization");
        loggingInterceptor.redactedHeaders = set;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so this one acts on
        // each request before the logging interceptor sees it, and the logger sees any headers
        // this one adds.
        builder.addInterceptor(new AuthInterceptor2(acadAuth, accountId, userName, email, displayName, avatarUrl, locale, webServiceType));
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.addInterceptor(loggingInterceptor);
        // OkHttp calls the authenticator when a response comes back 401 Unauthorized, and it can
        // return a new request to retry.
        builder.authenticator(new AuthRetryAuthenticator(acadAuth, accountId, userName, email, displayName, avatarUrl, locale));
        this.acadClient = builder.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates use six fractional-second digits plus a zone offset, for example "2024-01-02
        // 03:04:05.123456+0000". A Date holds milliseconds, so three zeros follow them.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss.SSS'000'Z");
        // Read to the millisecond: the fraction's digits past the third are dropped.
        TypeAdapter<Date> responseDates = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ").create().getAdapter(Date.class);
        // Only reading uses this path; writing still uses the format set above. Trace: "2024-01-02
        // 03:04:05.123456+0000" has ".123456" cut to ".123", so the parser gets "2024-01-02
        // 03:04:05.123+0000". A fraction of three or fewer digits stays unchanged, because the
        // regex needs at least one digit after the first three.
        gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) ->
                responseDates.fromJsonTree(new JsonPrimitive(json.getAsString().replaceAll("(\\.\\d{3})\\d+", "$1"))));
        // Null fields are written as JSON null instead of being left out, in every body built with
        // this Gson.
        gsonBuilder.serializeNulls();
        this.gson = gsonBuilder.create();
        // Identity and user profile are given only the HTTP client, not the shared Gson.
        this.identity = new IdentityClient(environment.getAcadEndpoint(), this.acadClient);
        // The flag picks which Environment URL the user profile client calls; every other client
        // keeps its own endpoint.
        String userProfileUri = useOxygenEndpoint ? environment.getOxygenEndpoint() : environment.getUserProfileUri();
        this.userProfile = new UserProfileService(userProfileUri, this.acadClient);
        String acadEndpoint = environment.getAcadEndpoint();
        this.files = new DataManagementClient(acadEndpoint, this.acadClient, this.gson);
        String acadEndpoint2 = environment.getAcadEndpoint();
        this.entitlements = new EntitlementsService(acadEndpoint2, this.acadClient, this.gson);
        String acadEndpoint3 = environment.getAcadEndpoint();
        this.share = new ShareLinksClient(acadEndpoint3, this.acadClient, this.gson);
        String acadEndpoint4 = environment.getAcadEndpoint();
        this.settings = new SettingsClient(acadEndpoint4, this.acadClient, this.gson);
        String acadEndpoint5 = environment.getAcadEndpoint();
        this.storage = new StorageClient(acadEndpoint5, this.acadClient, this.gson);
        String endpoint = environment.getWebServiceEnv().getEndpoint_aq0pWGI();
        this.webService = new UserCountryService(endpoint, this.acadClient, this.gson);
    }

    /**
     * Kotlin default-argument entry point: bit 256 stands for logBodies and bit 512 for
     * useOxygenEndpoint, and a set bit replaces that argument with false.
     */
    public AcadServices(Environment environment, String accountId, AcadAuth acadAuth, String userName, String email, String displayName, String avatarUrl, String locale, boolean logBodies, boolean useOxygenEndpoint, int mask, DefaultConstructorMarker marker) {
        this(environment, accountId, acadAuth, userName, email, displayName, avatarUrl, locale, (256 & mask) != 0 ? false : logBodies, (512 & mask) != 0 ? false : useOxygenEndpoint);
    }

    private AcadServices(AuthSession authSession) {
        // The session's fields are passed by position: userId becomes accountId, auth becomes
        // acadAuth, and signedIn and offline fill the two trailing flags.
        this(authSession.environment, authSession.userId, authSession.auth, authSession.userName, authSession.email, authSession.displayName, authSession.avatarUrl, authSession.locale, authSession.signedIn, authSession.offline);
    }

    /**
     * The marker is not used; this simply delegates to the private session constructor.
     */
    public AcadServices(AuthSession authSession, DefaultConstructorMarker marker) {
        this(authSession);
    }
}
