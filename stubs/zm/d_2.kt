// Ktor's HttpRequestBuilder under a short name (members renamed: getHeaders() the headers, d the
// body, a the body's type, b the method), holding the real builder that an.j sends.
package zm

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo

class d_2 {
    val builder = HttpRequestBuilder()

    private val headers = RequestHeaders(builder.headers)

    fun getHeaders(): RequestHeaders = headers

    /** body */
    var d: Any
        get() = builder.body
        set(value) {
            builder.body = value
        }

    /**
     * bodyType: Ktor 1.6 serializes a body by its runtime class, so the type is only recorded in
     * the request's attributes, under the key later Ktor versions read it from.
     */
    fun a(type: TypeInfo?) {
        if (type == null) builder.attributes.remove(BODY_TYPE) else builder.attributes.put(BODY_TYPE, type)
    }

    /** method */
    fun b(method: HttpMethod) {
        builder.method = method
    }

    private companion object {
        val BODY_TYPE = AttributeKey<TypeInfo>("BodyTypeAttributeKey")
    }
}
