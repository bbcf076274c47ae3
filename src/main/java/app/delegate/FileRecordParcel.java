/*
 * Carries the app's measurement record as a plain immutable holder. Each of its 32 fields is final
 * and is copied straight from the constructor argument of the same name, in declaration order,
 * with no checks or defaults, so a null or zero passed in is kept as it is.
 */
package app.delegate;

/**
 * What measurement knows of the app it runs for: its ids and versions, its consent and collection
 * settings (safe-parcelled as fields 2 to 36; the constructor takes them in field order).
 */
public final class FileRecordParcel {
    public final String packageName;
    public final String gmpAppId;
    public final String appVersion;
    public final String appStore;
    public final long gmpVersion;
    public final long devCertHash;
    public final String healthMonitorSample;
    public final boolean measurementEnabled;
    public final boolean firstOpen;
    public final long appVersionInt;
    public final String firebaseInstanceId;
    public final long androidId;
    public final long dynamiteVersion;
    public final int appBuildType;
    public final boolean adIdReportingEnabled;
    public final boolean ssaidCollectionEnabled;
    public final String adMobAppId;
    /**
     * This is a boxed Boolean, so null is a third state distinct from true and false; reading it
     * into a boolean unboxes it and throws NullPointerException when it is null.
     */
    public final Boolean allowAdPersonalization;
    public final long installTime;
    /**
     * The caller's list itself is kept, not a copy, so later changes to that list show through
     * this field.
     */
    public final java.util.ArrayList<String> safelistedEvents;
    public final String gaAppId;
    public final String consentSettings;
    public final String deferredAnalyticsCollection;
    public final String sessionStitchingToken;
    public final boolean sgtmUploadEnabled;
    public final long targetOsVersion;
    public final int consentSource;
    public final String dmaConsent;
    public final int adServicesVersion;
    public final long attributionSupport;
    public final String sgtmPreviewKey;
    public final String serviceUploadEligible;

    /**
     * Parameters run in field order. Many neighbours share a type, such as the four leading
     * Strings or gmpVersion and devCertHash, so swapping two positional arguments compiles
     * silently and misfiles the values.
     */
    public FileRecordParcel(String packageName, String gmpAppId, String appVersion, String appStore,
            long gmpVersion, long devCertHash, String healthMonitorSample, boolean measurementEnabled,
            boolean firstOpen, long appVersionInt, String firebaseInstanceId, long androidId,
            long dynamiteVersion, int appBuildType, boolean adIdReportingEnabled, boolean ssaidCollectionEnabled,
            String adMobAppId, Boolean allowAdPersonalization, long installTime, java.util.ArrayList<String> safelistedEvents,
            String gaAppId, String consentSettings, String deferredAnalyticsCollection, String sessionStitchingToken,
            boolean sgtmUploadEnabled, long targetOsVersion, int consentSource, String dmaConsent,
            int adServicesVersion, long attributionSupport, String sgtmPreviewKey, String serviceUploadEligible) {
        // Assignments follow declaration order one to one. Adding a field means adding a parameter
        // at the matching position and an assignment here, which keeps the two lists aligned.
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.appVersion = appVersion;
        this.appStore = appStore;
        this.gmpVersion = gmpVersion;
        this.devCertHash = devCertHash;
        this.healthMonitorSample = healthMonitorSample;
        this.measurementEnabled = measurementEnabled;
        this.firstOpen = firstOpen;
        this.appVersionInt = appVersionInt;
        this.firebaseInstanceId = firebaseInstanceId;
        this.androidId = androidId;
        this.dynamiteVersion = dynamiteVersion;
        this.appBuildType = appBuildType;
        this.adIdReportingEnabled = adIdReportingEnabled;
        this.ssaidCollectionEnabled = ssaidCollectionEnabled;
        this.adMobAppId = adMobAppId;
        this.allowAdPersonalization = allowAdPersonalization;
        this.installTime = installTime;
        this.safelistedEvents = safelistedEvents;
        this.gaAppId = gaAppId;
        this.consentSettings = consentSettings;
        this.deferredAnalyticsCollection = deferredAnalyticsCollection;
        this.sessionStitchingToken = sessionStitchingToken;
        this.sgtmUploadEnabled = sgtmUploadEnabled;
        this.targetOsVersion = targetOsVersion;
        this.consentSource = consentSource;
        this.dmaConsent = dmaConsent;
        this.adServicesVersion = adServicesVersion;
        this.attributionSupport = attributionSupport;
        this.sgtmPreviewKey = sgtmPreviewKey;
        this.serviceUploadEligible = serviceUploadEligible;
    }
}
