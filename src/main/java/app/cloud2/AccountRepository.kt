/*
 * Wraps the account's remote calls and keeps one profile picture cached on disk. cacheProfileImage
 * fetches user info at most once per connection cycle, which the imageChecked flag tracks, and
 * picks one image size. prepareProfileImageDownload clears the stored record unless it already
 * matches, downloadProfileImage writes a PNG under profileImagesRoot, and storeProfileImage saves
 * its path, URL and size in accountManager. getCurrentProfileImage rebuilds the result from those
 * stored values, and onSourceDisconnected resets the flag. The remaining methods turn service
 * calls into Success or Failure.
 */
package app.cloud2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.account.AccountStore
import app.analytics.NetworkMonitor
import coil3.SingletonImageLoader as ImageLoaderProvider
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import coil3.asDrawable
import logging.Logger3
import app.result.Result.Failure
import app.result.Result
import app.result.Result.Success
import com.evrinex.autocad.services.AcadServices
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo
import com.evrinex.autocad.services.settings.model.UserSettings
import com.evrinex.autocad.services.webservice.Country
import java.io.File

class AccountRepository(
    private val accountManager: AccountStore,
    private val connectivityMonitor: NetworkMonitor,
    private val profileImagesRoot: File,
    private val acadServices: AcadServices
) {


    /**
     * In-memory only. It is set after a successful profile fetch, whether or not an image was
     * found or downloaded, and cleared by onSourceDisconnected for "ACAD360".
     */
    private var imageChecked: Boolean = false


    suspend fun cacheProfileImage(context: Context): ProfileImage2? {
        if (!imageChecked) {
            // If the profile fetch throws, the error is logged and whatever image is already
            // cached is returned without setting imageChecked, so the next call tries again.
            val profile = runCatching { acadServices.userProfile.getUserInfo() }
                .onFailure { Logger3.error(IllegalStateException(it)) }
                .getOrElse { return getCurrentProfileImage() }
            // Take the first size that has an image, starting with sizeX160
            val image = when {
                profile.sizeX160.isNotBlank() -> ProfileImage2(profile.sizeX160, "", "sizeX160")
                profile.sizeX360.isNotBlank() -> ProfileImage2(profile.sizeX360, "", "sizeX360")
                profile.sizeX240.isNotBlank() -> ProfileImage2(profile.sizeX240, "", "sizeX240")
                profile.sizeX176.isNotBlank() -> ProfileImage2(profile.sizeX176, "", "sizeX176")
                profile.sizeX120.isNotBlank() -> ProfileImage2(profile.sizeX120, "", "sizeX120")
                profile.sizeX80.isNotBlank() -> ProfileImage2(profile.sizeX80, "", "sizeX80")
                profile.sizeX58.isNotBlank() -> ProfileImage2(profile.sizeX58, "", "sizeX58")
                profile.sizeX50.isNotBlank() -> ProfileImage2(profile.sizeX50, "", "sizeX50")
                profile.sizeX40.isNotBlank() -> ProfileImage2(profile.sizeX40, "", "sizeX40")
                profile.sizeX20.isNotBlank() -> ProfileImage2(profile.sizeX20, "", "sizeX20")
                else -> null
            }
            // prepareProfileImageDownload has already cleared the stored path, URL and size, so a
            // null or failed download leaves nothing cached and the method returns null.
            if (image != null && prepareProfileImageDownload(image)) {
                runCatching { downloadProfileImage(context, image) }
                    .onSuccess { file -> file?.let { storeProfileImage(it, image) } }
                    .onFailure { Logger3.error(IllegalStateException(it)) }
            }
            // Marked even when no size had an image, so an account without a picture is not
            // fetched again until the next disconnect.
            imageChecked = true
        }
        return getCurrentProfileImage()
    }

    private fun prepareProfileImageDownload(image: ProfileImage2): Boolean {
        val url = image.url
        // Same URL with a cached file already present: keep it and skip the download. For example,
        // a stored URL equal to the new one with a path "/x/sizeX160.png" returns false and
        // touches nothing.
        if (accountManager.profileImageLocalPath?.isNotBlank() == true && accountManager.profileImageUrl == url) {
            return false
        }
        if (Uri.parse(url) == null) return false

        // Remove the previously cached image
        if (!accountManager.profileImageLocalPath.isNullOrBlank()) {
            File(accountManager.profileImageLocalPath!!).delete()
        }
        // Clearing before the download means the stored record never points at the file just
        // deleted.
        accountManager.profileImageLocalPath = ""
        accountManager.profileImageUrl = ""
        accountManager.profileImageSize = ""

        // Images whose file name starts with "user_" are not downloaded
        return Uri.parse(url).lastPathSegment?.startsWith("user_") != true
    }

    private suspend fun downloadProfileImage(context: Context, image: ProfileImage2): File? {
        // The URL is the Coil request data, and execute suspends until loading ends. A null
        // result.image means nothing loaded, and the method returns null.
        val request = ImageRequestBuilder(context).apply { data(image.url) }.build()
        val result = ImageLoaderProvider.get(context).execute(request)
        val drawable = result.image ?: return null
        val bitmap = (drawable.asDrawable(context.resources) as BitmapDrawable).bitmap!!

        // The file is named after the size label, such as "sizeX160.png", so a later image of the
        // same size overwrites it.
        val file = File(profileImagesRoot, "${image.size}.png")
        file.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, it)
            it.flush()
        }
        return file
    }

    private fun storeProfileImage(file: File, image: ProfileImage2) {
        // These three values are read back together by getCurrentProfileImage.
        accountManager.profileImageLocalPath = file.path
        accountManager.profileImageUrl = image.url
        accountManager.profileImageSize = image.size
    }

    private fun getCurrentProfileImage(): ProfileImage2? {
        val path = accountManager.profileImageLocalPath
        // Only the local path decides whether an image exists. The URL and size fall back to empty
        // strings.
        return if (path.isNullOrBlank()) null
        else ProfileImage2(
            accountManager.profileImageUrl.orEmpty(),
            accountManager.profileImageLocalPath.orEmpty(),
            accountManager.profileImageSize.orEmpty()
        )
    }


    /**
     * The organization the user's traces are recorded under. The account holds no organization
     * (it is a personal account), so there is none.
     */
    fun getOrganization(context: Context): app.model.TraceOrganization? = null

    suspend fun fetchAccount(email: String): Result<Account> = try {
        // Any Throwable from the call becomes a Failure instead of propagating. The same pattern
        // is used by the other fetch and save methods.
        Success(acadServices.identity.getAccount(email))
    } catch (e: Throwable) {
        Failure(e)
    }


    /** When the app's own source (ACAD360) connects, its user's account is fetched again and stored. */
    suspend fun onSourceConnected(mapping: String) {
        if (mapping != "ACAD360") return
        // No stored email for this mapping means nothing is fetched.
        val email = accountManager.getUserEmail(mapping) ?: return
        // On failure the stored account is left unchanged and the error is only reported.
        when (val account = fetchAccount(email)) {
            is Success -> accountManager.setAccount(account.value)
            is Failure -> Logger3.report(account.error as Throwable)
        }
    }

    /** When the app's own source disconnects, the profile image is checked again for the next account. */
    fun onSourceDisconnected(mapping: String) {
        // The next cacheProfileImage call fetches user info again.
        if (mapping == "ACAD360") imageChecked = false
    }

    suspend fun fetchCountry(): Result<Country> = try {
        Success(acadServices.webService.fetchUserCountry())
    } catch (e: Throwable) {
        Failure(e)
    }

    suspend fun fetchUserSettings(): Result<UserSettings> = try {
        Success(acadServices.settings.getSettings())
    } catch (e: Throwable) {
        Failure(e)
    }

    suspend fun saveUserSettings(settings: UserSettings): Result<UserSettings> = try {
        Success(acadServices.settings.updateSettings(settings))
    } catch (e: Throwable) {
        Failure(e)
    }


    suspend fun fetchSubscription(productId: String): Result<SubscriptionInfo> {
        return try {
            // Calls activateTrial with the given product id, so the result comes from that call.
            Success(acadServices.entitlements.activateTrial(productId))
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    suspend fun fetchSubscriptionFor(productId: String, existing: Boolean): Result<SubscriptionInfo> =
        try {
            // The existing flag is passed through unchanged to verifyReceipt.
            Success(acadServices.entitlements.verifyReceipt(productId, existing))
        } catch (e: Throwable) {
            Failure(e)
        }

    private fun isTrialAvailable(): Boolean {
        // True only when an account is stored and it is either not authorized or on a trial.
        return accountManager.account != null &&
                (accountManager.isNotAuthorized() || accountManager.isTrial())
    }

    suspend fun fetchSubscriptionStatus(): Result<SubscriptionInfo> {
        return try {
            Success(acadServices.entitlements.getSubscriptionStatus())
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    suspend fun fetchTrialProductId(): String {
        // An empty string means no trial. When offline, the last stored product id is returned, or
        // an empty string if none was stored.
        if (!isTrialAvailable()) return ""
        if (!connectivityMonitor.connected) return accountManager.storedTrialProductId.orEmpty()
        val trials = try {
            acadServices.entitlements.getTrials()
        } catch (e: Exception) {
            // A failed lookup is logged and treated like having no trials, which yields "".
            Logger3.error(e)
            null
        }
        // Takes the product id of the first available trial. A null or empty list gives "".
        return trials
            ?.availableTrials
            ?.takeIf { it.isNotEmpty() }
            ?.first()
            ?.productId
            .orEmpty()

    }

    suspend fun storeFile(file: File, productPath: String): Result<String> = try {
        // The string returned by uploadFile is passed back as the Success value.
        Success(acadServices.storage.uploadFile(file, productPath))
    } catch (e: Throwable) {
        Failure(e)
    }

    companion object
}
