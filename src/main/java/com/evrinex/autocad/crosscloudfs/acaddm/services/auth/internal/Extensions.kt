/*
 * Converts a server login response into the Account that AccountDataStore saves, flattening the
 * user, subscription and session fields.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal

import androidx.annotation.Keep

import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data.LoginResponse
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.model.Account

@Keep
internal fun LoginResponse.toAccount(): Account {
    // The numeric user id becomes a string, and address fills the slot that getAccount fills from
    // the stored email.
    return Account(
        userInfo.id.toString(), userInfo.firstName,  userInfo.lastName, userInfo.address, userInfo.analyticsId, userInfo.subscriptionsInfo.level,
        userInfo.subscriptionsInfo.type,  sessionInfo.ticket, sessionInfo.token
    )
}
