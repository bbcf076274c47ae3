package app.cloud2

/**
 * What a share link grants: the permission it carries and the trace it points at, handed to the
 * editor with the shared file.
 */
data class ShareLinkInfo(@JvmField val permission: String?, @JvmField val traceId: String?)
