/*
 * Lists the OAuth scopes that the app can request, and each constant carries the exact string sent
 * on the wire. Two fixed lists group the constants: baseScopes holds the user, code and data
 * scopes, and userProfileV2Scopes holds openid plus the profile-read scopes. Between them the two
 * lists cover all sixteen constants, each exactly once.
 */
package com.evrinex.autocad.services.auth.model;

import androidx.annotation.Keep;

import authscope.AuthScopeCompanion;

import kotlin.collections.CollectionsKt;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import java.util.List;

@Keep
public enum AuthScope {
    UserRead("user:read"),
    UserWrite("user:write"),
    CodeAll("code:all"),
    DataRead("data:read"),
    DataWrite("data:write"),
    DataSearch("data:search"),
    OpenId("openid"),
    ProfileCoreStdRead("profapi:core-std-profile:read"),
    ProfileCoreAllRead("profapi:core-all-profile:read"),
    ProfileAncillaryRead("profapi:ancillary-profile:read"),
    ProfileAuRead("profapi:au-profile:read"),
    ProfileImgRead("profapi:img-profile:read"),
    ProfileUsageRead("profapi:usage-profile:read"),
    ProfilePrefsRead("profapi:prefs-info:read"),
    ProfileAssignmentRead("profapi:assignmnt-info:read"),
    ProfileSubsRead("profapi:subs-info:read");
    
    /**
     * Built once from values(), so getEntries returns the same list object each time.
     */
    private static final EnumEntries<AuthScope> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final AuthScopeCompanion Companion = new AuthScopeCompanion();
    /**
     * Six scopes: user read and write, code:all, and data read, write and search.
     */
    public static final List<AuthScope> baseScopes = CollectionsKt.listOf(new AuthScope[]{UserRead, UserWrite, CodeAll, DataRead, DataWrite, DataSearch});
    /**
     * OpenId followed by the nine profile-read scopes, in declaration order.
     */
    public static final List<AuthScope> userProfileV2Scopes = CollectionsKt.listOf(new AuthScope[]{OpenId, ProfileCoreStdRead, ProfileCoreAllRead, ProfileAncillaryRead, ProfileAuRead, ProfileImgRead, ProfileUsageRead, ProfilePrefsRead, ProfileAssignmentRead, ProfileSubsRead});
    /**
     * The wire string; for example, DataRead holds "data:read".
     */
    private final String value;

    public static EnumEntries<AuthScope> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }

    private AuthScope(String value) {
        this.value = value;
    }
}
