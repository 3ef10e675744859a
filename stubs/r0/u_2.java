// Stand-in for media3's LoadEventInfo: f load duration ms, g bytes loaded.
package r0;

public final class u_2 {
    public final android.net.Uri uri;
    public final long f;
    public final long g;

    public u_2(android.net.Uri uri, long loadDurationMs, long bytesLoaded) {
        this.uri = uri;
        this.f = loadDurationMs;
        this.g = bytesLoaded;
    }
}
