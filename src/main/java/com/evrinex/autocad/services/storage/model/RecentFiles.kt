/*
 * Wraps a list of RecentFile values for parceling, writing the count followed by each element.
 */
package com.evrinex.autocad.services.storage.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.MultiParcelCreator

@Keep
data class RecentFiles(
  val recentFiles: List<RecentFile>
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count comes first so a reader knows how many elements follow.
    dest.writeInt(recentFiles.size)
    recentFiles.forEach{ it.writeToParcel(dest,flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecentFiles> = MultiParcelCreator(19) as Parcelable.Creator<RecentFiles>
  }
}
