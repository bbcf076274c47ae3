package parcel

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.autocad.services.storage.data.PreSignedUrlFields
import com.evrinex.autocad.services.storage.data.PreSignedUrlForUploadRequest
import com.evrinex.autocad.services.storage.data.PreSignedUrlForUploadResult
import com.evrinex.autocad.services.storage.data.RecentFilesListResult
import com.evrinex.autocad.services.storage.data.UploadFileInfo
import com.evrinex.autocad.services.storage.model.RecentFileItem

/**
 * The Parcelable.Creator shared by the storage service's parcelable data: [index] picks the type
 * (0 PreSignedUrlFields, 1 PreSignedUrlForUploadRequest, 2 PreSignedUrlForUploadResult,
 * 3 RecentFilesListResult, 4 UploadFileInfo). Each reads the fields in the order its
 * writeToParcel writes them.
 */
class ParcelCreator(private val index: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (index) {
        0 -> PreSignedUrlFields(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        1 -> PreSignedUrlForUploadRequest(parcel.createStringArray()!!)
        2 -> PreSignedUrlForUploadResult(
            parcel.readString()!!,
            parcel.readString()!!,
            UploadFileInfo.CREATOR.createFromParcel(parcel)
        )
        3 -> {
            val count = parcel.readInt()
            RecentFilesListResult(List(count) { RecentFileItem.CREATOR.createFromParcel(parcel) })
        }
        else -> UploadFileInfo(parcel.readString()!!, PreSignedUrlFields.CREATOR.createFromParcel(parcel))
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (index) {
        0 -> arrayOfNulls<PreSignedUrlFields>(size)
        1 -> arrayOfNulls<PreSignedUrlForUploadRequest>(size)
        2 -> arrayOfNulls<PreSignedUrlForUploadResult>(size)
        3 -> arrayOfNulls<RecentFilesListResult>(size)
        else -> arrayOfNulls<UploadFileInfo>(size)
    } as Array<Any?>
}
