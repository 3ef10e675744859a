package app.jobs

/**
 * A node of a circular doubly linked list; a list's head is a node too. A node alone links to
 * itself. Links change under the head's lock, so nodes can be added and removed from any thread.
 */
internal open class LinkedListNode {
    private var next: LinkedListNode = this
    private var prev: LinkedListNode = this

    /** The head of the list that holds this node, or null while it is in none. */
    @Volatile
    private var head: LinkedListNode? = null

    /** True when no node is linked after this head. */
    val isEmpty: Boolean
        get() = synchronized(this) { next === this }

    /** Links node at the end of the list that this node heads. */
    fun addLast(node: LinkedListNode) {
        synchronized(this) {
            val last = prev
            node.prev = last
            node.next = this
            node.head = this
            last.next = node
            prev = node
        }
    }

    /** Unlinks this node from the list that holds it; false when it is in none. */
    open fun remove(): Boolean {
        val list = head ?: return false
        synchronized(list) {
            if (head !== list) return false
            prev.next = next
            next.prev = prev
            next = this
            prev = this
            head = null
        }
        return true
    }
}
