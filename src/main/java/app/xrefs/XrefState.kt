package app.xrefs

/**
 * What the xref resolver last reported, which the xrefs palette and the info bar follow: a state
 * of the whole drawing ([ResolvingState], [ReadyState], [XrefNoAction], [ConnectToCloudState]) or
 * one reference's state ([XrefAction]).
 */
abstract class XrefState

/** The drawing's references are being resolved. */
class ResolvingState : XrefState()

/** The resolver is idle: the references it could resolve are resolved. */
class ReadyState : XrefState()

/** Resolving ended with references that could not be found. */
class XrefNoAction : XrefState()

/** The resolver's names for the states it reports. */
typealias XrefIdleAction = ReadyState
typealias NoVersionAction = ConnectToCloudState
typealias XrefResolvingAction = OpenXrefAction
typealias XrefResolvedAction = RemoveXrefAction
typealias XrefFailedAction = DetachPathAction
typealias NoUnresolvedXrefs = ReadyState
typealias ResolveFinished = ReadyState
typealias ResolveStopped = XrefNoAction
typealias VersionUnavailable = ConnectToCloudState
