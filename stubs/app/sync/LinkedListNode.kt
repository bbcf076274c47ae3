// Stand-in for kotlinx.coroutines' internal LockFreeLinkedListNode under a given name: a node of a
// circular list; next() and nextNode() give the node after it (itself while alone).
package app.sync

open class LinkedListNode {
    @JvmField
    var nextRef: LinkedListNode = this

    fun next(): Any = nextRef

    fun nextNode(): LinkedListNode = nextRef

    /** Puts node right after this one. */
    fun addNext(node: LinkedListNode) {
        node.nextRef = nextRef
        nextRef = node
    }
}
