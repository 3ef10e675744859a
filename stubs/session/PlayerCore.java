// Stand-in for media3 session's session implementation: released once release() is called.
package session;

public class PlayerCore {
    private volatile boolean released;

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
