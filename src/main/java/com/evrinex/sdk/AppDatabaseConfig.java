package com.evrinex.sdk;

/**
 * Helpers shared by the SDK's entities.
 */
public final class AppDatabaseConfig {
    private AppDatabaseConfig() {
    }

    /**
     * Joins the non-empty names with a space; when both are empty, returns the fallback.
     */
    public static String joinNames(String firstName, String lastName, String fallback) {
        StringBuilder builder = new StringBuilder();
        if (firstName != null && !firstName.isEmpty()) {
            builder.append(firstName);
        }
        if (lastName != null && !lastName.isEmpty()) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(lastName);
        }
        return builder.length() > 0 ? builder.toString() : fallback;
    }
}
