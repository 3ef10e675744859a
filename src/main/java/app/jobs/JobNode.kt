package app.jobs

internal abstract class JobNode : LinkedListNode(), DisposableHandle, Incomplete {
    abstract fun onCancel(cause: Throwable?)

    abstract val isCancelling: Boolean

    /**
     * A node installed as the job's state stands for an active job with no list.
     */
    final override val isActive get() = true

    final override val list: NodeList? get() = null

    lateinit var job: JobSupport

    open val parent: Job get() = job

    final override fun dispose() {
        val jobSupport = job
        // A lone node is swapped for the empty state; a node in the job's list is unlinked from it
        while (true) {
            val state = jobSupport._state.value
            if (state !is JobNode) {
                if (state is Incomplete && state.list != null) remove()
                return
            }
            // Another node holds the state, so this one is no longer installed.
            if (state !== this) return
            if (jobSupport._state.compareAndSet(state, EMPTY_ACTIVE)) return
        }
    }

    final override fun toString() = "${this::class.java.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
}
