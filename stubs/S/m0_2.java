// Stand-in for media3's TrackGroup: c the track type (1 audio, 2 video, 3 text) and its formats.
package S;

public final class m0_2 {
    public final int c;
    public final u_2[] formats;

    public m0_2(int type, u_2... formats) {
        this.c = type;
        this.formats = formats;
    }
}
