// Stand-in for kotlinx.coroutines' internal NodeList (a LockFreeLinkedListHead) under a given name:
// the head of a circular list of nodes.
package app.sync

class NodeList : LinkedListNode()
