package com.evrinex.autocad.crosscloudfs.acaddm.services.entitlements.internal.data

import androidx.annotation.Keep

import f.j.e.j

@Keep
internal data class SubscriptionReceiptParams(val receipt: j)
