package loading

/**
 * The message of a loading indicator: a string resource, or a ready text when [text] is set.
 */
class LoadingMessage(val messageId: Int, val text: String?)
