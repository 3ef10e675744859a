// Stand-in for androidx's AbstractResolvableFuture: k sets the value, l the failure; only the first takes effect.
package o;

public class h_2 {
    public boolean done;
    public Object value;
    public Throwable failure;

    public synchronized boolean k(Object v) {
        if (done) {
            return false;
        }
        done = true;
        value = v;
        notifyAll();
        return true;
    }

    public synchronized boolean l(Throwable t) {
        if (done) {
            return false;
        }
        done = true;
        failure = t;
        notifyAll();
        return true;
    }
}
