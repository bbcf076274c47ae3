package app.cloud2

import com.google.android.play.core.install.model.AppUpdateType

/**
 * How an available app update is offered: in the background, blocking the app, or not at all.
 * [appUpdateType] is the Play in-app update type it asks for; NONE asks for none (-1), which no
 * update allows.
 */
enum class UpdateMode(val appUpdateType: Int) {
    FLEXIBLE(AppUpdateType.FLEXIBLE),
    IMMEDIATE(AppUpdateType.IMMEDIATE),
    NONE(-1)
}
