// Stand-in for media3's DataSpec: what to read (uri, method 1 GET / 2 POST, body, headers, range).
package datasource;

import android.net.Uri;

import java.util.Map;

public final class DataSpec {
    public final Uri uri;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    /**
     * Unlike media3, which checks position and length and copies the headers, this stores every
     * argument as given.
     */
    public DataSpec(Uri uri, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public DataSpec(Uri uri) {
        this(uri, 1, null, java.util.Collections.emptyMap(), 0L, -1L, null, 0);
    }
}
