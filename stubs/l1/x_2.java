// Stand-in for media3's MediaSession: a named session on a player; a releases it.
package l1;

public final class x_2 {
    public final String id;
    public final b0.D_2 player;
    public boolean released;

    x_2(String id, b0.D_2 player) {
        this.id = id;
        this.player = player;
    }

    public void a() {
        released = true;
    }
}
