// Stand-in for media3's MediaDrmCallbackException: a failed license or provision request.
package drm;

import android.net.Uri;

import datasource.DataSpec;

import java.io.IOException;
import java.util.Map;

public final class LicenseException extends IOException {
    public final DataSpec dataSpec;
    public final Uri uriAfterRedirects;
    /**
     * This is a raw Map here, while media3 declares Map<String, List<String>>.
     */
    public final Map responseHeaders;
    public final long bytesLoaded;

    public LicenseException(DataSpec dataSpec, Uri uriAfterRedirects, Map responseHeaders, long bytesLoaded, Throwable cause) {
        super(cause);
        this.dataSpec = dataSpec;
        this.uriAfterRedirects = uriAfterRedirects;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
