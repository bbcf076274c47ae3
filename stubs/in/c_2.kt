// Stand-in for the Ktor client's default response validation block under a short name (kind 2,
// the only one its callers make): a response of status 300 or more fails with the matching
// ResponseException, which carries the text of a saved copy of the call. The library keeps its
// own block and its mark private; this one marks the copies it makes with its own key.
package `in`

import io.ktor.client.call.save
import io.ktor.client.features.ClientRequestException
import io.ktor.client.features.RedirectResponseException
import io.ktor.client.features.ResponseException
import io.ktor.client.features.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.util.AttributeKey
import kotlin.coroutines.Continuation

class c_2(private val kind: Int, continuation: Continuation<*>?) : suspend (HttpResponse) -> Unit {

    override suspend fun invoke(response: HttpResponse) {
        val statusCode = response.status.value
        val originCall = response.call
        if (statusCode < 300 || originCall.attributes.contains(ValidateMark)) return
        val exceptionCall = originCall.save().apply { attributes.put(ValidateMark, Unit) }
        val exceptionResponse = exceptionCall.response
        val exceptionResponseText = exceptionResponse.readText()
        when (statusCode) {
            in 300..399 -> throw RedirectResponseException(exceptionResponse, exceptionResponseText)
            in 400..499 -> throw ClientRequestException(exceptionResponse, exceptionResponseText)
            in 500..599 -> throw ServerResponseException(exceptionResponse, exceptionResponseText)
        }
        throw ResponseException(exceptionResponse, exceptionResponseText)
    }

    private companion object {
        val ValidateMark = AttributeKey<Unit>("ValidateMark")
    }
}
