/*
 * Top-level wrapper that turns the recent_files JSON array into a list of RecentFileItemResult.
 */
package com.evrinex.autocad.services.storage.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep preserves the field name used by reflective parsing.
 */
@Keep
@Parcelize
data class RecentFilesResult(@SerializedName("recent_files") val recentFiles: List<RecentFileItemResult>) : Parcelable
