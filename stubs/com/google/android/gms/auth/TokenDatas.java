// Beside play-services-auth-base's TokenData, whose constructor the library keeps package-private:
// builds one from the fields that app.parcel.MultiParcelCreator has read.
package com.google.android.gms.auth;

import java.util.List;

public final class TokenDatas {
    private TokenDatas() {
    }

    public static TokenData create(int version, String token, Long expirationTime, boolean isCached,
            boolean isSnowballed, List<String> grantedScopes, String scopeData) {
        return new TokenData(version, token, expirationTime, isCached, isSnowballed, grantedScopes, scopeData);
    }
}
