// Stand-in for media3's TrackGroup as track selection overrides name it: its key (id) and track type.
package media;

public final class TrackInfo {
    public final Object key;
    public final int type;

    public TrackInfo(Object key, int type) {
        this.key = key;
        this.type = type;
    }
}
