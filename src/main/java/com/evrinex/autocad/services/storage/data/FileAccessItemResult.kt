/*
 * Holds one access record of a file. SerializedName maps the snake_case JSON keys, and Parcelable
 * lets the record travel inside Bundles or Intents.
 */
package com.evrinex.autocad.services.storage.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming fields, because Gson matches platform, created and modified
 * by their field names.
 */
@Keep
@Parcelize
data class FileAccessItemResult(
    @SerializedName("file_access_id") val fileAccessID: String,
    @SerializedName("access_time") val accessTime: Long,
    val platform: String,
    val created: Long,
    val modified: Long
) : Parcelable
