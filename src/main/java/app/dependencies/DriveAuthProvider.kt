package app.dependencies

import com.evrinex.autocad.crosscloudfs.adskdrive.DriveTag
import com.evrinex.autocad.crosscloudfs.forge.ForgeHandle
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.AcadAuthException
import logging.Logger3

/**
 * Supplies the bearer authorization header; [type] 0 serves Autodesk Drive, any other value Forge.
 * On a sign-in failure the error is logged and an empty map is returned.
 */
class DriveAuthProvider(val auth: AcadAuth, val type: Int) : DriveTag, ForgeHandle {
    /**
     * Both branches sign in silently for the given url and differ only in the logged message.
     */
    override suspend fun fetchAuthHeader(url: String): Map<String, String>? = when(type){
        0 -> try {
            val tokenInfo = auth.silentSignIn(url)
            // The header value is "Bearer " followed by the access token.
            mapOf(Pair("Authorization", "Bearer ${tokenInfo.accessToken}"))
        } catch (e: AcadAuthException) {
            // A sign-in failure is logged rather than rethrown. Callers get an empty map, never
            // null.
            Logger3.instance.logError(
                AcadAuthException(
                "Error fetching Autodesk Drive provider - ${e.message} - ${e.cause ?: ""}", null
                )
            )
            emptyMap()
        }
        else -> try {
            val tokenInfo = auth.silentSignIn(url)
            mapOf(Pair("Authorization", "Bearer ${tokenInfo.accessToken}"))
        } catch (e: AcadAuthException) {
            Logger3.instance.logError(
                AcadAuthException(
                "Error fetching Forge provider - ${e.message} - ${e.cause ?: ""}", null
                )
            )
            emptyMap()
        }
    }
}
