package com.evrinex.autocadws.ui

import android.content.Intent
import androidx.core.os.bundleOf
import app.cad.canvas.ViewModelFactory
import app.cloud2.FileSourceType
import app.collect.DispatchLambda

/**
 * Carries out the sign-in flow's navigation commands on the root activity: each command goes to
 * the root screen's dispatch (DispatchLambda's root-activity case), and a deep link intent kept
 * until sign-in completes is handed to the file manager once the user is in.
 */
class RootCommandDispatcher {
    fun dispatch(activity: RootActivity, factory: ViewModelFactory, command: Any?) {
        if (command == null) return
        DispatchLambda(activity, 23, null).invoke(command)
    }

    /**
     * Delivers the kept start intent the way onCreate does for a fresh start: as the external URI
     * fragment result, which the file manager reads once it listens.
     */
    fun processMainActivityStartIntent(activity: RootActivity, factory: ViewModelFactory, intent: Intent) {
        activity.supportFragmentManager.setFragmentResult(
            "EXTERNAL_URI_REQUEST_KEY",
            bundleOf(
                "EXTERNAL_URI_KEY" to intent,
                "EXTERNAL_TRIGGER_KEY" to FileSourceType.EXTERNAL,
            )
        )
    }
}
