// Stand-in for media3's HttpMediaDrmCallback.executePost: POSTs the body through the data source.
package http;

import android.net.Uri;

import datasource.DataSource;
import datasource.DataSpec;

import drm.LicenseException;
import drm.LicenseResponse;

import java.util.Map;

public final class DrmHttpRequests {
    public static LicenseResponse execute(DataSource dataSource, String url, byte[] body, Map headers) throws LicenseException {
        Uri uri = Uri.parse(url);
        DataSpec dataSpec = new DataSpec(uri, 2, body, headers, 0L, -1L, null, 1);
        try {
            // Follows no redirects; media3 retries a 307 or 308 at its new location.
            return new LicenseResponse(DataSource.readAll(dataSource, dataSpec));
        } catch (Exception e) {
            throw new LicenseException(dataSpec, uri, dataSource.getResponseHeaders(), 0L, e);
        }
    }
}
