package com.evrinex.autocad.services.common

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import retrofit2.HttpException
import java.io.IOException

/** Runs [block] and rethrows Retrofit HTTP errors and I/O failures as [AcadServicesException]s. */
suspend fun <T> safeCall(block: suspend () -> T): T {
    try {
        return block();
    } catch (exception: HttpException) {
        // Keeps the HTTP status code; exceptions other than these two propagate unchanged.
        throw AcadServicesException.HttpException(exception.code(), cause = exception)
    } catch (exception: IOException) {
        throw AcadServicesException.NetworkException(cause = exception)
    }
}
