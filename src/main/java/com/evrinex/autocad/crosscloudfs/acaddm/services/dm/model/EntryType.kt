/*
 * Lists the kinds of listing items, each with a string value identical to its constant name.
 * isFolder and isExternal group them into categories. fromValue maps a raw string to a constant
 * through a lookup built once, returning null for unknown input. Parcels carry the constant name
 * and are read back with valueOf.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class EntryType(val value: String) : Parcelable {
    DRAWING("DRAWING"),
    FOLDER("FOLDER"),
    EXTERNAL_DRAWING("EXTERNAL_DRAWING"),
    EXTERNAL_FOLDER("EXTERNAL_FOLDER"),
    APP_FOLDER("APP_FOLDER"),
    FONTS_FOLDER("FONTS_FOLDER"),
    SHARED_FOLDER("SHARED_FOLDER"),
    STYLESHEETS_FOLDER("STYLESHEETS_FOLDER"),
    EXTERNAL_ROOT_FOLDER("EXTERNAL_ROOT_FOLDER"),
    SAMPLES_FOLDER("SAMPLES_FOLDER"),
    NITROUS_DRAWING("NITROUS_DRAWING");

    /**
     * CREATOR reads this name with valueOf, which throws on an unknown name, unlike fromValue.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True for the eight folder kinds; DRAWING, EXTERNAL_DRAWING and NITROUS_DRAWING return false.
     */
    fun isFolder(): Boolean {
        return value == FOLDER.value ||
            value == APP_FOLDER.value ||
            value == EXTERNAL_FOLDER.value ||
            value == SHARED_FOLDER.value ||
            value == STYLESHEETS_FOLDER.value ||
            value == EXTERNAL_ROOT_FOLDER.value ||
            value == FONTS_FOLDER.value ||
            value == SAMPLES_FOLDER.value
    }

    /**
     * EXTERNAL_FOLDER and EXTERNAL_ROOT_FOLDER count as both folder and external.
     */
    fun isExternal(): Boolean {
        return value == EXTERNAL_FOLDER.value ||
            value == EXTERNAL_DRAWING.value ||
            value == EXTERNAL_ROOT_FOLDER.value ||
            value == NITROUS_DRAWING.value
    }

    companion object {
        /**
         * Keyed by value and built once when the companion initialises.
         */
        private val map = EntryType.values().associateBy { it.value }

        /**
         * The lookup is case-sensitive: "FOLDER" gives FOLDER, but "folder" gives null.
         */
        fun fromValue(type: String): EntryType? {
            return map[type]
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EntryType> = object : Parcelable.Creator<EntryType> {
            override fun createFromParcel(parcel: Parcel): EntryType {
                return EntryType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EntryType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
