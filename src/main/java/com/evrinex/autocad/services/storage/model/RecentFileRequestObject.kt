/*
 * Holds one recent-file entry that can be serialized and parceled, and turns it into a
 * RecentFileRequest. The conversion looks up a recent-file type for the provider and account type,
 * converts millisecond times to seconds, scales the size by 1024, and builds provider details
 * picked by the provider name. Parceling writes all twelve fields in order, and CREATOR delegates
 * reading to MultiParcelCreator.
 */
package com.evrinex.autocad.services.storage.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.MultiParcelCreator

import app.storage.serialization.CloudProviderType

import com.evrinex.autocad.services.storage.data.RecentFileRequest

import kotlinx.serialization.Serializable

import java.util.concurrent.TimeUnit

@Keep
@Serializable
data class RecentFileRequestObject(
  val path: String,
  val provider: String,
  val accountType: String,
  val remoteId: String,
  val accessTimeInMillis: Long,
  val modifiedTimeInMillis: Long = 0L,
  val fileName: String,
  val size: Long = 0L,
  val device: String,
  val thumbnail: String = "",
  val providerId: String = "",
  val providerSecondaryId: String = ""
) : Parcelable {

  fun parseRecentFileToRequest(): RecentFileRequest {
    // An entry must match both providerKey and accountType; if none does, the request's provider
    // becomes "unknown".
    val recentFileType = CloudProviderType
      .values()
      .firstOrNull { it.providerKey == provider && it.accountType == accountType }
      ?.recentFileType ?: "unknown"

    return RecentFileRequest(

      path = path,
      provider = recentFileType,
      file_access_time = TimeUnit.MILLISECONDS.toSeconds(accessTimeInMillis),
      file_modified_time = TimeUnit.MILLISECONDS.toSeconds(modifiedTimeInMillis),
      file_name = fileName,
      size = size.times(1024),
      device = device,
      thumbnail = thumbnail,
      provider_details = getProviderDetails().parseProviderDetailsToRequest()
    )
  }

  /**
   * This method will parse data to ProviderDetails based on the provider
   */
  private fun getProviderDetails(): ProviderDetails {
    return when {

      // "Forge" is checked before the third-party list, so it always uses the split remote id.
      provider == "Forge" -> getForgeProviderDetails()
      is3rdPartyProviders() -> get3rdPartyProviderDetails()
      else -> getAdskProviderDetails()
    }
  }

  /**
   * Forge remote ids are composite values of three parts separated by ';'.
   */
  private fun getForgeProviderDetails(): ProviderDetails {
    val providerValues = remoteId.split(";")
    // Any other part count, such as "a;b" or "a;b;c;d", gives three empty strings rather than
    // partial values.
    val data = if (providerValues.size == 3) providerValues else listOf("", "", "")
    return ProviderDetails(
      data[0],
      data[1],
      data[2]
    )
  }

  private fun is3rdPartyProviders() = when (provider) {
    "Box", "Dropbox", "Dropbox", "OneDrive", "OneDrive", "GDrive" -> true
    else -> false
  }

  private fun getAdskProviderDetails(): ProviderDetails {
    // This default branch leaves the middle slot empty and ignores providerSecondaryId.
    return ProviderDetails(
      providerId,
      "",
      remoteId
    )
  }

  private fun get3rdPartyProviderDetails(): ProviderDetails {
    return ProviderDetails(
      providerId,
      providerSecondaryId,
      remoteId
    )
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, p1: Int) {
    // This write order is the parcel layout, so a reader must take the same twelve values in the
    // same order.
    parcel.apply {
      writeString(path)
      writeString(provider)
      writeString(accountType)
      writeString(remoteId)
      writeLong(accessTimeInMillis)
      writeLong(modifiedTimeInMillis)
      writeString(fileName)
      writeLong(size)
      writeString(device)
      writeString(thumbnail)
      writeString(providerId)
      writeString(providerSecondaryId)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecentFileRequestObject> = MultiParcelCreator(18) as Parcelable.Creator<RecentFileRequestObject>
  }
}
