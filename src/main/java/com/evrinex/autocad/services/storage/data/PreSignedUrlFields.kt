/*
 * Holds the form fields returned for a pre-signed upload, with Gson names mapping the JSON keys,
 * and flattens them into a Parcel as five strings.
 */
package com.evrinex.autocad.services.storage.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.parcel.MultiParcelCreator as ParcelCreator

@Keep
data class PreSignedUrlFields (
    @SerializedName("key") val awsKey: String,
    @SerializedName("AWSAccessKeyId")val awsAccessKeyId: String,
    @SerializedName("x-amz-security-token") val awsSecurityToken: String,
    @SerializedName("policy") val awsPolicy: String,
    @SerializedName("signature") val awsSignature: String
) : Parcelable {

    /**
     * Writes the fields in declaration order with no names attached, so reading them back depends
     * on this exact order of five strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(awsKey)
            writeString(awsAccessKeyId)
            writeString(awsSecurityToken)
            writeString(awsPolicy)
            writeString(awsSignature)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PreSignedUrlFields> =
            ParcelCreator(0) as Parcelable.Creator<PreSignedUrlFields>
    }
}
