/*
 * Describes one trial offering and flattens it into a Parcel field by field. Besides its scalar
 * fields it carries a string map, which is written as a count followed by alternating key and
 * value strings. createFromParcel reads these back in the same order to rebuild a HashMap.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * POJO that stores a single trial offering
 */
@Keep
data class Trial(
    @SerializedName("product_id") val productId: String,
    val name: String,
    val priority: Int,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("period_minutes") val periodMinutes: Int,
    val level: Int,
    @SerializedName("additional_data") val properties: HashMap<String, String>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Trial> {
        override fun createFromParcel(parcel: Parcel): Trial {
            val productId = parcel.readString()!!
            val name = parcel.readString()!!
            val priority = parcel.readInt()
            // The boolean travels as an int, 1 for true and 0 for false. On reading, any non-zero
            // value counts as true.
            val isActive = parcel.readInt() != 0
            val periodMinutes = parcel.readInt()
            val level = parcel.readInt()
            val propertiesSize = parcel.readInt()
            // The count only sets the map's initial capacity. With a count of 0 the loop runs zero
            // times and the map comes back empty. For example, a map of "a" to "x" arrives as 1,
            // "a", "x".
            val properties = HashMap<String, String>(propertiesSize).apply {
                repeat(propertiesSize) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }
            return Trial(productId, name, priority, isActive, periodMinutes, level, properties)
        }

        override fun newArray(size: Int): Array<Trial?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeInt(priority)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(periodMinutes)
        parcel.writeInt(level)
        // The count must come before the entries, because the reader has no other way to know
        // where the map ends and the next object's data begins.
        parcel.writeInt(properties.size)
        for ((key, value) in properties) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
