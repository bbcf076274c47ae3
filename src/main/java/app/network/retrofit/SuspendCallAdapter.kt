/*
 * Adapts an HTTP call for a suspend interface method: the call is transformed, then awaited with
 * the caller's continuation. When isUnit is set, awaitUnit is used in place of await. Any
 * non-fatal throwable raised while starting the wait goes to resumeWithError with the
 * continuation, and COROUTINE_SUSPENDED is returned.
 */
package app.network.retrofit

import app.network.http.HttpCallFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import retrofit2.Call

class SuspendCallAdapter(
    requestTemplate: RequestTemplate,
    httpCallFactory: HttpCallFactory,
    responseConverter: ResponseConverter,
    private val callFactory: CallTransformer,
    private val isUnit: Boolean) : RequestMethod(requestTemplate, httpCallFactory, responseConverter) {
    override fun adapt(call: HttpCall, args: Array<Any?>): Any {
        val adapted = callFactory.transform(call) as Call<Any?>
        // A compiled suspend function receives its continuation as the last argument.
        val continuation = args[args.size - 1] as Continuation<Any?>
        try {
            return if (isUnit) (adapted as Call<Unit?>).awaitUnit(continuation) else adapted.await(continuation)
        } catch (e: VirtualMachineError) {
            // Fatal errors are rethrown; everything else goes to the continuation
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            e.resumeWithError(continuation)
        }
        // Reached only after an error is handed to the continuation; the suspended caller then
        // resumes through that continuation.
        return COROUTINE_SUSPENDED
    }
}
