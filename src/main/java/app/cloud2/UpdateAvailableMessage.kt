package app.cloud2

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Asks the root screen to start the Play update flow for [payload], in the way [owner] names
 * (flexible or immediate).
 */
class UpdateAvailableMessage(@JvmField val owner: UpdateMode, @JvmField val payload: AppUpdateInfo) : DialogAction()
