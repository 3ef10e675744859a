// Stand-in for media3's media-source event dispatcher: the window index and media period its events carry.
package collect;

public final class TrackRequest {
    public final int index;
    public final Object period;

    public TrackRequest(int index, Object period) {
        this.index = index;
        this.period = period;
    }
}
