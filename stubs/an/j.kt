// Ktor's HttpStatement under a short name (execute named c): sends the request that zm.d_2 built
// on the real client through the real io.ktor.client.statement.HttpStatement.
package an

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpStatement

class j(private val builder: zm.d_2, private val client: HttpClient) {

    /** execute(): the response, its body already read into memory. */
    suspend fun c(): Response = Response(HttpStatement(builder.builder, client).execute())
}
