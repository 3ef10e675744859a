/*
 * Checks JobNode.dispose against the job's state. A node that is the whole state is replaced by
 * the empty active marker. A node that is no longer installed leaves another node's state alone. A
 * node inside a NodeList is unlinked while the list stays as the state.
 */
package app.jobs;

import static org.junit.Assert.*;

import org.junit.Test;

public class JobNodeTest {
    static JobNode node(JobSupport job) {
        JobNode n = new JobNode() {
            public void onCancel(Throwable cause) {}
            public boolean isCancelling() { return false; }
        };
        n.setJob(job);
        return n;
    }

    @Test
    public void disposeLoneNodeAndListedNode() {
        JobSupport job = new JobSupport();
        JobNode lone = node(job);
        job.get_state().set(lone);
        lone.dispose();
        assertSame(JobSupportKt.getEMPTY_ACTIVE(), job.get_state().get());
        // a node no longer installed leaves another node's state alone
        JobNode other = node(job);
        job.get_state().set(other);
        lone.dispose();
        assertSame(other, job.get_state().get());

        NodeList list = new NodeList();
        JobNode listed = node(job);
        list.addLast(listed);
        job.get_state().set(list);
        listed.dispose();
        assertTrue(list.isEmpty());
        assertSame(list, job.get_state().get());
    }
}
