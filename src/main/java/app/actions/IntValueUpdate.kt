package app.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sysvar palette's whole-number pick as a coroutine block: [SettingUpdater] applies [value] to
 * the setting that [kind] names (0, 1 and 2 on the drafting settings view model).
 */
class IntValueUpdate(
    private val target: Any,
    private val value: Int,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SettingUpdater(target, value, kind).run()
    }
}
