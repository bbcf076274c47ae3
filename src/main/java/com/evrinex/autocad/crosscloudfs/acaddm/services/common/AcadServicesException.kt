/*
 * Defines the closed set of errors the service layer raises, with one subclass per kind of
 * failure, each taking an optional message and cause. Because the base class is sealed, a when
 * over these types can cover every case without an else branch.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.common

import androidx.annotation.Keep

@Keep
sealed class AcadServicesException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {

    /**
     * This is the only subclass that carries a numeric status, so a caller can branch on the code
     * after catching it.
     */
    class HttpException(val statusCode: Int, message: String? = null, cause: Throwable? = null) :
        AcadServicesException(message, cause)

    /**
     * Network, timeout and the three file-system kinds are separate types, so a caller can tell a
     * failed connection from a local storage or permission error by the type alone.
     */
    class NetworkException(message: String? = null, cause: Throwable? = null) :
        AcadServicesException(cause = cause)

    class FileSystemException(message: String? = null, cause: Throwable? = null) :
        AcadServicesException(cause = cause)

    class FileSystemIOException(message: String? = null, cause: Throwable? = null) :
        AcadServicesException(cause = cause)

    class FileSystemSecurityException(message: String? = null, cause: Throwable? = null) :
        AcadServicesException(cause = cause)

    class TimeoutException(message: String? = null, cause: Throwable? = null) :
        AcadServicesException(message, cause)

    class InvalidResponseException(message: String? = null, cause: Throwable? = null) :
        AcadServicesException(message, cause)

    class InvalidParamException(message: String? = null, cause: Throwable? = null) :
        AcadServicesException(message, cause)

    class OperationFailedException(message: String? = null, cause: Throwable? = null) :
        AcadServicesException(message, cause)
}
