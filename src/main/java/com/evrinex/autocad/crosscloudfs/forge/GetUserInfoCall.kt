package com.evrinex.autocad.crosscloudfs.forge

/**
 * @return A [ForgeTypes.UserInfo]
 */
suspend fun getUserInfo(client: ForgeClient): ForgeTypes.UserInfo {
    // Calls the profile API directly, not through client.executeRequest.
    return client.userProfileApi.getMyUserInfo()
}
