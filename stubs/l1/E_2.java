// Stand-in for media3's MediaSessionLegacyStub controller callback: on player events it updates the legacy
// session's playback state.
package l1;

public class E_2 implements S.Listener {
    public final G_2 session;
    public final C0_2 player;

    public E_2(G_2 session, C0_2 player) {
        this.session = session;
        this.player = player;
    }

    @Override
    public void onEvents() {
        session.g(player.G());
    }
}
