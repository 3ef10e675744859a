// Stand-in for media3's DefaultDataSource.Factory: reads http(s) through its upstream factory and
// file and asset uris locally.
package X;

import android.content.Context;

import datasource.DataSource;
import datasource.DataSpec;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class w implements g_2 {
    public final Context context;
    public final g_2 upstream;

    public w(Context context, g_2 upstream) {
        this.context = context;
        this.upstream = upstream;
    }

    @Override
    public DataSource create() {
        DataSource http = upstream.create();
        return new DataSource() {
            DataSource open;
            InputStream local;

            @Override
            public long open(DataSpec spec) throws IOException {
                String scheme = spec.uri.getScheme();
                // Unlike media3, file paths under /android_asset/ are read as plain files, and
                // content, data or resource uris go upstream.
                if (scheme == null || scheme.equals("file")) {
                    local = new FileInputStream(spec.uri.getPath());
                    local.skip(spec.position);
                    // Unlike media3's readers, the length is reported as unknown, and spec.length
                    // and short skips are not checked.
                    return -1;
                }
                if (scheme.equals("asset")) {
                    local = context.getAssets().open(spec.uri.getPath().substring(1));
                    local.skip(spec.position);
                    return -1;
                }
                open = http;
                return http.open(spec);
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return local != null ? local.read(buffer, offset, length) : open.read(buffer, offset, length);
            }

            @Override
            public void close() throws IOException {
                if (local != null) {
                    local.close();
                    local = null;
                } else if (open != null) {
                    open.close();
                    open = null;
                }
            }

            @Override
            public java.util.Map<String, java.util.List<String>> getResponseHeaders() {
                return open != null ? open.getResponseHeaders() : java.util.Collections.emptyMap();
            }
        };
    }

}
