// Stand-in for media3's ConditionVariable: f opens it and wakes every waiter.
package V;

public class j_2 {
    public boolean isOpen;

    public synchronized void f() {
        isOpen = true;
        notifyAll();
    }
}
