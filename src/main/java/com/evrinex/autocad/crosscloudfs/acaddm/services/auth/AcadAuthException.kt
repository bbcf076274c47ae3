/*
 * Exception that refreshTicket throws when a ticket refresh is answered 401.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth

import androidx.annotation.Keep

@Keep
public class AcadAuthException public constructor(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
