package com.evrinex.autocad.crosscloudfs.adskdrive

/** A drive call bound to the path it is made for; running it hands [path] to [call]. */
class DriveRequest(val path: String, val call: suspend (String) -> Any?)
