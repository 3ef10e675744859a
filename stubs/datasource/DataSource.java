// Stand-in for media3's DataSource: open a DataSpec, read it, close it.
package datasource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource {
    /** Opens the spec and answers its length, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes; -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;

    /** The response headers of the open request. */
    default Map<String, List<String>> getResponseHeaders() {
        return java.util.Collections.emptyMap();
    }

    /** Reads the whole spec. */
    static byte[] readAll(DataSource source, DataSpec spec) throws IOException {
        try {
            source.open(spec);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = source.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            source.close();
        }
    }
}
