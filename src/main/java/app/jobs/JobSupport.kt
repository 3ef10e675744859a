package app.jobs

import java.util.concurrent.atomic.AtomicReference

/** Undoes a registration. */
internal interface DisposableHandle {
    fun dispose()
}

/** A job's state before it completes: whether it is active, and its list of nodes (null while it has none). */
internal interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}

/** A job that nodes wait on. */
internal interface Job

/** The list of nodes waiting on a job; installed as the state, it stands for an active job. */
internal class NodeList : LinkedListNode(), Incomplete {
    override val isActive: Boolean get() = true

    override val list: NodeList get() = this
}

/** The state of an active job with no nodes. */
internal val EMPTY_ACTIVE: Incomplete = object : Incomplete {
    override val isActive: Boolean get() = true

    override val list: NodeList? get() = null

    override fun toString() = "Empty{Active}"
}

/** A job whose state is EMPTY_ACTIVE, a lone JobNode, or a NodeList holding its nodes. */
internal class JobSupport : Job {
    val _state = AtomicReference<Any?>(EMPTY_ACTIVE)
}

/** The current value of an atomic reference. */
internal val <T> AtomicReference<T>.value: T
    get() = get()

internal fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
