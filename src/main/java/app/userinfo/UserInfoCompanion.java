/*
 * Returns the single shared UserInfoSerializer as the type's serializer.
 */
package app.userinfo;

import kotlinx.serialization.KSerializer;

public final class UserInfoCompanion
{
    public final KSerializer serializer() {
        return (UserInfoSerializer.instance);
    }
}
