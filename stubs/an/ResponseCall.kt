// Ktor's HttpClientCall as an.Response's a() gives it (receive named a), handing on to the real call.
package an

import io.ktor.client.call.HttpClientCall
import io.ktor.util.reflect.TypeInfo

class ResponseCall(val call: HttpClientCall) {

    /** receive(info): the body decoded as the given type by the client's installed transformers. */
    suspend fun a(info: TypeInfo): Any = call.receive(info)
}
