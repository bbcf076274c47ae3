package app.pointer

/** A node that carries its own action; running the node runs [action] on it. */
class ActionNode(val action: suspend (ActionNode) -> Any?)
