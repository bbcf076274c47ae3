package com.evrinex.autocad.crosscloudfs.adskdrive.model

import androidx.annotation.Keep

/**
 * Represents the access permissions an actor has to a given drive item.
 *
 * @property effective Contains a string for each of the actions that can be performed on the
 * resource by the current access token on behalf of the current actor after resolving role
 * mappings to the set of required permissions.
 * @property explicit Contains a string for each of the actions the current access token
 * allows on the resource on behalf of the current actor. Intersection of the permissions
 * associated to the access token and those permissions associated to the actor on the resource.
 */
@Keep
data class DrivePermissions(val effective: ArrayList<String>, val explicit: ArrayList<String>)
