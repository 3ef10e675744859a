// Stand-in for media3's BaseMediaSource: a media item whose manifest and segments it reads through
// its data sources, retrying as its load error policy says.
package r0;

import android.net.Uri;

import datasource.DataSource;
import datasource.DataSpec;

import java.io.IOException;

public abstract class a_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final S.L_2 mediaItem;
    public final V3.u_2 loadErrorPolicy;
    public final g0.g_2 drmSessionManager;

    protected a_2(S.L_2 mediaItem, V3.u_2 loadErrorPolicy, g0.g_2 drmSessionManager) {
        this.mediaItem = mediaItem;
        this.loadErrorPolicy = loadErrorPolicy;
        this.drmSessionManager = drmSessionManager;
    }

    /** Reads the manifest (blocking). */
    public abstract Presentation loadPresentation() throws IOException;

    /** A data source for segments. */
    public abstract DataSource segmentSource();

    /** Reads uri whole through source, retrying as the policy says (blocking). */
    protected byte[] read(DataSource source, Uri uri, int dataType) throws IOException {
        for (int errorCount = 1; ; errorCount++) {
            try {
                return DataSource.readAll(source, new DataSpec(uri));
            } catch (IOException e) {
                long delayMs = loadErrorPolicy == null ? TIME_UNSET : loadErrorPolicy.getRetryDelayMsFor(dataType, e, errorCount);
                if (delayMs == TIME_UNSET) {
                    throw e;
                }
                try {
                    Thread.sleep(delayMs);
                } catch (InterruptedException interrupted) {
                    throw new java.io.InterruptedIOException();
                }
            }
        }
    }
}
