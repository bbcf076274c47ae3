package app.core

/** A shared drawing's folder: its id, the permission given ("Edit & Save" or "View Only") and the platform it was shared from. */
data class ShareInfo(val shareId: String, val permission: String, val originPlatform: String)
