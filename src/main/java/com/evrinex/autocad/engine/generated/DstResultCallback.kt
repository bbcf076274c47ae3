/*
 * Turns the native reply to setDstResult into the caller's lambdas: error args become a
 * FabricError whose status and result go to error, while onSuccess ignores its args.
 */
package com.evrinex.autocad.engine.generated

import com.evrinex.autocad.engine.FabricError
import com.evrinex.autocad.engine.MessagingApiCallback
import com.evrinex.autocad.engine.NativeHelpersKt.json

internal class DstResultCallback(private val error: (status: Int, result: String) -> Unit,
    private val success: () -> Unit
) : MessagingApiCallback {
    override fun onError(args: String) {
        val e: FabricError = json.b(FabricError.serializer(), args)
        error(e.status, e.result)
    }

    override fun onSuccess(args: String) {
        success()
    }
}
