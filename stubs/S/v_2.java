// Stand-in for media3's ForwardingPlayer.ForwardingListener: passes the player's events to a listener as
// coming from the forwarding player.
package S;

public class v_2 implements Listener {
    public final Object forwardingPlayer;
    public final Listener listener;

    public v_2(Object forwardingPlayer, Listener listener) {
        this.forwardingPlayer = forwardingPlayer;
        this.listener = listener;
    }

    @Override
    public void onEvents() {
        listener.onEvents();
    }

    @Override
    public void onPlayerError(Exception error) {
        listener.onPlayerError(error);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v_2 && ((v_2) other).forwardingPlayer.equals(forwardingPlayer) && ((v_2) other).listener.equals(listener);
    }

    @Override
    public int hashCode() {
        return forwardingPlayer.hashCode() * 31 + listener.hashCode();
    }
}
