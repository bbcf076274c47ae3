/*
 * Three download states with Int values 0 to 2, plus a cached values array that Java sees as a
 * static field.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
enum class DownloadNotificationStatus(val value: Int) {
    READY(0),
    PROCESSING(1),
    FAILED(2);
    companion object {
        @JvmField
        val values = values()
    }
}
