package home

/** Told whether the cloud storage has files waiting to sync (true also when that can't be read). */
typealias CloudStateCallback = (Boolean) -> Unit
