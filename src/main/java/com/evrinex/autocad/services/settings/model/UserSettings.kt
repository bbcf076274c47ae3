/*
 * UserSettings holds a user's app preferences and copies them through an Android Parcel by hand.
 * writeToParcel writes each field in one fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so adding, removing or reordering a field means changing both methods
 * together. Nested settings objects write themselves and are read back through their own creators.
 */
package com.evrinex.autocad.services.settings.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class UserSettings(
    val migrated: Boolean,
    val appTheme: ThemeType,
    val zoomwheel: Int,
    val osmode: Int,
    val autosnap: Int,
    val polarang: Long,
    val findIncludeOptions: Int,
    val findMatchOptions: Int,
    val visibleStatusBarButtons: List<VisibleStatusBarButtonType>,
    val surveyBannerCSAT2022Rated: Boolean,
    val surveyBannerCSAT2022RejectedCount: Int,
    val surveyBannerCSAT2022LastRejectedTimestamp: String?,
    val traceSettings: TraceSettings,
    val activityInsightsSettings: ActivityInsightsSettings?,
    val showDarwinQuestionnaires: Boolean,
    val showDarwinTips: Boolean,
    val crossPlatformDialogShown: Boolean,
    val eduWelcomeDialogShown: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as the int 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (migrated) 1 else 0)
        // The theme writes its own data at this point in the stream, and ThemeType.CREATOR reads
        // it back from the same position.
        appTheme.writeToParcel(dest, flags)
        dest.writeInt(zoomwheel)
        dest.writeInt(osmode)
        dest.writeInt(autosnap)
        dest.writeLong(polarang)
        dest.writeInt(findIncludeOptions)
        dest.writeInt(findMatchOptions)
        // The list is written as a count followed by one enum constant name per entry, so [A, B]
        // becomes 2, "A", "B". Renaming a constant breaks reading older parcels, because valueOf
        // throws for an unknown name.
        dest.writeInt(visibleStatusBarButtons.size)
        visibleStatusBarButtons.forEach { dest.writeString(it.name) }
        dest.writeInt(if (surveyBannerCSAT2022Rated) 1 else 0)
        dest.writeInt(surveyBannerCSAT2022RejectedCount)
        // writeString accepts null and readString gives null back, so a missing timestamp comes
        // back as null.
        dest.writeString(surveyBannerCSAT2022LastRejectedTimestamp)
        traceSettings.writeToParcel(dest, flags)

        // A presence flag precedes the optional insights settings
        if (activityInsightsSettings == null) {
            // For null only the 0 flag is written and no nested data follows.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activityInsightsSettings.writeToParcel(dest, flags)
        }

        // These four flags come last, so the reader reaches them only after it has consumed the
        // optional insights block.
        dest.writeInt(if (showDarwinQuestionnaires) 1 else 0)
        dest.writeInt(if (showDarwinTips) 1 else 0)
        dest.writeInt(if (crossPlatformDialogShown) 1 else 0)
        dest.writeInt(if (eduWelcomeDialogShown) 1 else 0)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSettings> = object : Parcelable.Creator<UserSettings> {
            // Reads the fields in the order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): UserSettings {
                val migrated = parcel.readInt() != 0
                val appTheme = ThemeType.CREATOR.createFromParcel(parcel)
                val zoomwheel = parcel.readInt()
                val osmode = parcel.readInt()
                val autosnap = parcel.readInt()
                val polarang = parcel.readLong()
                val findIncludeOptions = parcel.readInt()
                val findMatchOptions = parcel.readInt()
                val buttonCount = parcel.readInt()
                // The list capacity is set to the stored count, so it is allocated once.
                val visibleStatusBarButtons = ArrayList<VisibleStatusBarButtonType>(buttonCount)
                repeat(buttonCount) {
                    // A null name throws NullPointerException because of !!.
                    visibleStatusBarButtons.add(VisibleStatusBarButtonType.valueOf(parcel.readString()!!))
                }
                val surveyBannerCSAT2022Rated = parcel.readInt() != 0
                val surveyBannerCSAT2022RejectedCount = parcel.readInt()
                val surveyBannerCSAT2022LastRejectedTimestamp = parcel.readString()
                // parcelableCreator finds the creator of the reified type, and that type must be
                // Parcelable.
                val traceSettings = parcelableCreator<TraceSettings>().createFromParcel(parcel)
                // A flag of 0 gives null and skips the nested read, matching the branch in
                // writeToParcel.
                val activityInsightsSettings = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ActivityInsightsSettings>().createFromParcel(parcel)
                }
                val showDarwinQuestionnaires = parcel.readInt() != 0
                val showDarwinTips = parcel.readInt() != 0
                val crossPlatformDialogShown = parcel.readInt() != 0
                val eduWelcomeDialogShown = parcel.readInt() != 0
                // These arguments follow the constructor's parameter order, not the order in which
                // the fields were read.
                return UserSettings(
                    migrated,
                    appTheme,
                    zoomwheel,
                    osmode,
                    autosnap,
                    polarang,
                    findIncludeOptions,
                    findMatchOptions,
                    visibleStatusBarButtons,
                    surveyBannerCSAT2022Rated,
                    surveyBannerCSAT2022RejectedCount,
                    surveyBannerCSAT2022LastRejectedTimestamp,
                    traceSettings,
                    activityInsightsSettings,
                    showDarwinQuestionnaires,
                    showDarwinTips,
                    crossPlatformDialogShown,
                    eduWelcomeDialogShown
                )
            }

            // The framework calls this to size arrays of this type, so it returns an array of the
            // given length with every slot null.
            override fun newArray(size: Int): Array<UserSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
