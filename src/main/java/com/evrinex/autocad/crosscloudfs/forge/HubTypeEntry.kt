package com.evrinex.autocad.crosscloudfs.forge

import androidx.annotation.Keep

/**
 * A hub type that can be listed, with the extension type the hubs query filters on.
 */
@Keep
enum class HubTypeEntry(val value: String) {
    CORE("hubs:autodesk.core:Hub"),
    BIM360("hubs:autodesk.bim360:Account")
}
