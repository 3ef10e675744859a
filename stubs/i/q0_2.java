// Stand-in for Crashlytics' UserMetadata (i.q0_2): F is the user-id reference (marked while not yet persisted), A the workers.
package i;

public class q0_2 {
    public Object F;
    public Object A;
    /** As the rollouts writer: the metadata store (z, a d3.h_2) and the session id (B). */
    public Object z;
    public Object B;
    /** The value the disk worker last persisted. */
    public volatile Object persistedValue;
}
