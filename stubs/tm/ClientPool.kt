// Stand-in for ktor's OkHttp engine client cache (renamed, internal members): the OkHttp clients
// made for one engine, shut down once the engine's job ends.
package tm

import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext
import okhttp3.Dispatcher

class ClientPool(val context: CoroutineContext) {
    /** The clients made so far, by their configuration key. */
    val clients = LinkedHashMap<Any?, PooledClient>()

    /** One client's call dispatcher and the executor it runs calls on. */
    class PooledClient(val dispatcher: Dispatcher, val executor: Lazy<ExecutorService>)
}
