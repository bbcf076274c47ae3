/*
 * Describes a trial entry with Gson-mapped JSON keys and a String-to-String map of extra
 * properties, and carries it through an Android Parcel. The scalar fields are written in
 * declaration order. The map follows as its size and then each key and value, and CREATOR reads
 * these back in the same order, rebuilding the map as a HashMap.
 */
package com.evrinex.autocad.services.entitlements.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Trial(
    @c_2("product_id")
    val productId: String,
    val name: String,
    val priority: Int,
    @c_2("is_active")
    val isActive: Boolean,
    @c_2("period_minutes")
    val periodMinutes: Int,
    val level: Int,
    @c_2("additional_data")
    val properties: HashMap<String, String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(name)
        out.writeInt(priority)
        // isActive is stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(periodMinutes)
        out.writeInt(level)
        out.writeInt(properties.size)
        // HashMap iteration order does not matter here, because the reader rebuilds the map by
        // key.
        val entryList: MutableIterator<*> = properties.entries.iterator()
        while (entryList.hasNext()) {
            // The cast is unchecked, and a null key or value written here would make the reader's
            // !! assertions throw.
            val entry: Map.Entry<String, String> = entryList.next() as Map.Entry<String, String>
            out.writeString(entry.key)
            out.writeString(entry.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trial> = object : Parcelable.Creator<Trial> {
            override fun createFromParcel(input: Parcel): Trial {
                val productId = input.readString()!!
                val name = input.readString()!!
                val priority = input.readInt()
                val isActive = input.readInt() != 0
                val periodMinutes = input.readInt()
                val level = input.readInt()
                val size = input.readInt()
                // The map is presized to the written count, for example 3 for three entries, and a
                // duplicate key would keep only its last value.
                val properties = HashMap<String, String>(size)
                // entries were written as key/value pairs after their count
                for (index in 0 until size) {
                    properties[input.readString()!!] = input.readString()!!
                }
                // The properties argument is the map rebuilt above, with one entry per distinct
                // key read from the parcel.
                return Trial(productId, name, priority, isActive, periodMinutes, level, properties)
            }

            override fun newArray(size: Int): Array<Trial?> {
                return arrayOfNulls(size)
            }
        }
    }
}
