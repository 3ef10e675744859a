// Stand-in for media3's PlayerMessage: a the target, c the message type, d the payload; a(processed) marks it processed and wakes waiters.
package b0;

public class l0_2 {
    /** Receives a message's type and payload. */
    public interface Target {
        void c(int type, Object payload) throws j_2;
    }

    public final Target a;
    public final int c;
    public final Object d;
    public boolean isDelivered;
    public boolean isProcessed;

    public l0_2(Target a, int c, Object d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }

    public synchronized void a(boolean processed) {
        isDelivered |= processed;
        isProcessed = true;
        notifyAll();
    }
}
