// Stand-in for the video_player plugin's player entry: e its player.
package t4;

public final class x_2 {
    public final b0.n_2 e;

    public x_2(b0.n_2 player) {
        this.e = player;
    }
}
