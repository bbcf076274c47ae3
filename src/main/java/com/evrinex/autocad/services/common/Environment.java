package com.evrinex.autocad.services.common;

import androidx.annotation.Keep;

/**
 * The web-service environment the service clients talk to. Every address is read from a setting
 * (a system property, "acad.endpoint" for the services and the web sign-in pages,
 * "acad.webservice.endpoint" for the web service), so a run or a test points the clients at a
 * service of its own, such as one on loopback. Without a setting the addresses stay on this host.
 */
@Keep
public enum Environment {
    PRODUCTION("prod");

    private static final String ENDPOINT = "acad.endpoint";
    private static final String WEB_SERVICE_ENDPOINT = "acad.webservice.endpoint";
    private static final String CLIENT_ID = "acad.oxygen.clientId";
    private static final String DEFAULT_ENDPOINT = "http://localhost";

    private final String type;

    Environment(String type) {
        this.type = type;
    }

    /** The services' address, without a trailing slash. */
    public String getAcadEndpoint() {
        String endpoint = System.getProperty(ENDPOINT, DEFAULT_ENDPOINT);
        return endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
    }

    /** The user profile services' base addresses; Retrofit takes a base URL only with a trailing slash. */
    public String getOxygenEndpoint() {
        return getAcadEndpoint() + "/oxygen/";
    }

    public String getUserProfileUri() {
        return getAcadEndpoint() + "/userprofile/";
    }

    public String getAutomationEndPoint() {
        return getAcadEndpoint() + "/automation/";
    }

    public String getOxygenClientId() {
        return System.getProperty(CLIENT_ID, "");
    }

    /** Where the web sign-in hands the user back to the app. */
    public String getOxygenRedirectUri() {
        return "com.evrinex.autocadws://oauth/redirect";
    }

    public WebServiceEnv getWebServiceEnv() {
        return new WebServiceEnv(type, System.getProperty(WEB_SERVICE_ENDPOINT, getAcadEndpoint()));
    }

    /** The web service's environment type and address. */
    @Keep
    public static final class WebServiceEnv {
        private final String type;
        private final String endpoint;

        public WebServiceEnv(String type, String endpoint) {
            this.type = type;
            this.endpoint = endpoint;
        }

        public String getType_o5RHm9c() {
            return type;
        }

        public String getEndpoint_aq0pWGI() {
            return endpoint;
        }
    }
}
