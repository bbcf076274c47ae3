/*
 * Returns the user info from the client's userProfileApi.getMyUserInfo call.
 */
package com.evrinex.autocad.crosscloudfs.forge

/**
 * @return A [ForgeTypes.UserInfo]
 */
internal suspend fun getUserInfo(client: ForgeClient): UserProfileTypes.UserInfo {
    return client.userProfileApi.getMyUserInfo()
}
