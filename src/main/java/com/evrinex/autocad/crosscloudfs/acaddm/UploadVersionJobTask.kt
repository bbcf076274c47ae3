package com.evrinex.autocad.crosscloudfs.acaddm

import app.checks.w_2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.services.AcadServices
import dm.types.FileOrigin
import kotlin.jvm.internal.Ref

/**
 * Creates a drawing in a folder from a local file; the work is uploadVersion's. The item and
 * version slots are the provider's result holders, which the callback is handed instead.
 */
class UploadVersionJob(
    private val services: AcadServices,
    private val folder: Item,
    private val name: String,
    private val localPath: String,
    private val origin: FileOrigin,
    private val item: Item?,
    private val version: Version?,
    private val callback: Callback2<Item, Version>,
    private val provider: AcadDMProvider,
    private val createCallback: InfoCallback2<String, String>,
    private val job: w_2
) {
    suspend fun run() = uploadVersion(
        services, folder, name, localPath, origin, Ref.ObjectRef(), Ref.ObjectRef(), callback, provider,
        createCallback, job
    )
}
