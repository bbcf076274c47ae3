// Ktor's HttpResponse as an.j's c() gives it (members renamed: f the status, a the call), holding
// the real response.
package an

import io.ktor.client.statement.HttpResponse

class Response(val response: HttpResponse) {

    /** status */
    fun f(): dn.x_2 = dn.x_2(response.status)

    /** call */
    fun a(): ResponseCall = ResponseCall(response.call)
}
