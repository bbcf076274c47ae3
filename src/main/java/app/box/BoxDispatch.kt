package app.box

import com.evrinex.autocad.crosscloudfs.box.BoxProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a Box SDK task (one of the blocking Function0 tasks of this package) on the IO dispatcher
 * and returns its result: the Kotlin form of BoxProvider's runOnIoDispatcher, which the provider's
 * launched blocks call.
 */
internal suspend fun BoxProvider.runOnIoDispatcher(task: Function0<*>): Any? =
    withContext(Dispatchers.IO) { task.invoke() }
