package userprofile;

import kotlinx.serialization.KSerializer;

/**
 * The companion object of UserInfoResult.
 */
public final class UserInfoResultCompanion {
    public final KSerializer serializer() {
        return UserInfoResultSerializer.INSTANCE;
    }
}
