// Ktor's HeadersBuilder as zm.d_2's getHeaders() gives it (validateValue named H, ensureListForKey
// named s), handing on to the real builder.
package zm

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class RequestHeaders(val headers: HeadersBuilder) {

    /** validateValue: throws when the value holds a character a header can't carry. */
    fun H(value: String) {
        HttpHeaders.checkHeaderValue(value)
    }

    /** ensureListForKey: the live list of the name's values, made empty when the name has none. */
    fun s(name: String): MutableList<String> {
        if (!headers.contains(name)) headers.appendAll(name, emptyList())
        return headers.getAll(name) as MutableList<String>
    }
}
