/*
 * Pairs each DWG version choice with an Int value. The values do not follow release order: ACR14
 * is 4, after AC2010.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
enum class DownloadDwgVersion(val value: Int) {
    AC2000(0),
    AC2004(1),
    AC2007(2),
    AC2010(3),
    ACR14(4),
    ACKeepOriginalVersion(5),
    AC2013(6),
    AC2018(7),
}
