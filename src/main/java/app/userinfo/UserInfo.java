/*
 * A serializable user facet with an optional user id, an optional provider name and a logged-in
 * flag, offering value-based equality and a map form for reporting. UserInfoSerializer builds it
 * through the mask constructor, where missing fields fall back to null or false.
 */
package app.userinfo;

import java.util.LinkedHashMap;
import java.util.Map;

import facets.Facet;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class UserInfo extends Facet
{
    public static final UserInfoCompanion Companion;
    public final boolean loggedIn;
    public final String providerName;
    public final String userId;

    static {
        Companion = new UserInfoCompanion();
    }
    
    // Bits of n mark which fields were present when decoded.
    public UserInfo(final int n, final String s, final String s2, final boolean loggedIn) {
        // For example, n = 5 (bits 0x1 and 0x4) keeps s and loggedIn, while providerName becomes
        // null whatever s2 holds.
        if ((n & 0x1) == 0x0) {
            this.userId = null;
        }
        else {
            this.userId = s;
        }
        if ((n & 0x2) == 0x0) {
            this.providerName = null;
        }
        else {
            this.providerName = s2;
        }
        if ((n & 0x4) == 0x0) {
            this.loggedIn = false;
        }
        else {
            this.loggedIn = loggedIn;
        }
    }

    @Override
    public Map collectData(final Facet obj) {
        final Map linkedHashMap = new LinkedHashMap();
        String providerName;
        if ((providerName = this.providerName) == null) {
            providerName = "";
        }
        linkedHashMap.put("provider_name", providerName);
        String userId;
        if ((userId = this.userId) == null) {
            userId = "";
        }
        linkedHashMap.put("user_id", userId);
        linkedHashMap.put("logged_in", this.loggedIn);
        return linkedHashMap;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserInfo)) {
            return false;
        }
        final UserInfo userInfo = (UserInfo)o;
        // All three fields take part, which matches hashCode.
        return Intrinsics.areEqual(this.userId, userInfo.userId) && Intrinsics.areEqual(this.providerName, userInfo.providerName) && this.loggedIn == userInfo.loggedIn;
    }

    @Override
    public int hashCode() {
        final String userId = this.userId;
        int hashCode = 0;
        int hashCode2;
        if (userId == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = userId.hashCode();
        }
        final String providerName = this.providerName;
        if (providerName != null) {
            hashCode = providerName.hashCode();
        }
        // Null strings hash as 0. With both strings null and loggedIn true, the result is
        // (0*31+0)*31+1231 = 1231.
        return (hashCode2 * 31 + hashCode) * 31 + Boolean.hashCode(this.loggedIn);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Null fields print as the word null.
        sb.append("UserInfo(userId=");
        sb.append(this.userId);
        sb.append(", providerName=");
        sb.append(this.providerName);
        sb.append(", loggedIn=");
        sb.append(this.loggedIn);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores every value exactly as given, null included, with no mask applied.
     */
    public UserInfo(final String userId, final String providerName, final boolean loggedIn) {
        this.userId = userId;
        this.providerName = providerName;
        this.loggedIn = loggedIn;
    }
}
