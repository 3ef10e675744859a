// Stand-in for media3's MediaItem.LocalConfiguration: uri, mime type, DRM configuration.
package S;

import android.net.Uri;

import java.util.List;

public final class G_2 {
    public final Uri a;
    public final String b;
    public final D_2 c;

    /**
     * Unlike media3, drops every argument after drmConfiguration.
     */
    public G_2(Uri uri, String mimeType, D_2 drmConfiguration, Object adsConfiguration, List<?> streamKeys,
            String customCacheKey, Object subtitleConfigurations, long imageDurationMs) {
        this.a = uri;
        this.b = mimeType;
        this.c = drmConfiguration;
    }
}
