// Stand-in for Google data transport's TransportContext: a backend name and a priority.
package Q1;

public final class j_2 {
    public final String backendName;
    public final N1.d_2 priority;

    public j_2(String backendName, N1.d_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same context with another priority. */
    public j_2 b(N1.d_2 priority) {
        return new j_2(backendName, priority);
    }
}
