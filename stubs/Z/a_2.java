// Stand-in for media3's OkHttpDataSource.Factory: HTTP reads through a real OkHttp client, with the
// default request properties (a) and user agent (c).
package Z;

import datasource.DataSource;
import datasource.DataSpec;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class a_2 implements X.g_2 {
    /** Default request properties; d replaces them all. */
    public static final class Properties {
        private final Map<String, String> values = new HashMap<>();

        public synchronized void d(Map<String, String> properties) {
            values.clear();
            values.putAll(properties);
        }

        synchronized Map<String, String> snapshot() {
            return new HashMap<>(values);
        }
    }

    public final Call.Factory client;
    public final Properties a = new Properties();
    public String c;

    public a_2(Call.Factory client) {
        this.client = client;
    }

    @Override
    public DataSource create() {
        // Unlike media3, which rereads the defaults at each open, they are copied here once, so a
        // later d misses sources already made.
        Map<String, String> defaults = a.snapshot();
        String userAgent = c;
        return new DataSource() {
            Response response;
            InputStream body;

            @Override
            public long open(DataSpec spec) throws IOException {
                Request.Builder request = new Request.Builder().url(spec.uri.toString());
                for (Map.Entry<String, String> header : defaults.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
                if (spec.httpRequestHeaders != null) {
                    for (Map.Entry<String, String> header : spec.httpRequestHeaders.entrySet()) {
                        request.header(header.getKey(), header.getValue());
                    }
                }
                if (userAgent != null) {
                    request.header("User-Agent", userAgent);
                }
                if (spec.position != 0 || spec.length != -1) {
                    request.header("Range", "bytes=" + spec.position + "-"
                            + (spec.length == -1 ? "" : String.valueOf(spec.position + spec.length - 1)));
                }
                if (spec.httpMethod == 2) {
                    request.post(RequestBody.create(spec.httpBody == null ? new byte[0] : spec.httpBody, (MediaType) null));
                }
                response = client.newCall(request.build()).execute();
                // Unlike media3, which throws one response-code exception for any failed status
                // and accepts a 416 at the document end.
                if (!response.isSuccessful()) {
                    int code = response.code();
                    response.close();
                    response = null;
                    // A missing resource is not worth retrying.
                    throw code == 404 || code == 410 ? new java.io.FileNotFoundException(spec.uri.toString())
                            : new IOException("Response code: " + code);
                }
                body = response.body().byteStream();
                // Unlike media3, a 200 answer to a ranged request is not skipped to spec.position,
                // and spec.length is ignored.
                return response.body().contentLength();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return body.read(buffer, offset, length);
            }

            @Override
            public void close() {
                if (response != null) {
                    response.close();
                    response = null;
                }
            }

            @Override
            public Map<String, List<String>> getResponseHeaders() {
                return response != null ? response.headers().toMultimap() : java.util.Collections.emptyMap();
            }
        };
    }
}
