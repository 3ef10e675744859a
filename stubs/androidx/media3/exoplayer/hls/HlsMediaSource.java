// Stand-in for media3's HlsMediaSource: reads the master playlist (variants and EXT-X-MEDIA
// renditions) and their media playlists; a media playlist without EXT-X-ENDLIST is live.
package androidx.media3.exoplayer.hls;

import static r0.Presentation.resolve;

import android.net.Uri;
import android.util.Base64;

import datasource.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import r0.Presentation;
import r0.Rendition;

public final class HlsMediaSource extends r0.a_2 {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    /** j the load error policy, i the DRM provider. */
    public static final class Factory {
        public final HlsDataSourceFactory dataSourceFactory;
        public V3.u_2 j;
        public drm.DrmSessionManagerProvider i;

        public Factory(HlsDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource a(S.L_2 mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory, j, i == null ? null : i.get(mediaItem));
        }
    }

    public final HlsDataSourceFactory dataSourceFactory;

    HlsMediaSource(S.L_2 mediaItem, HlsDataSourceFactory dataSourceFactory, V3.u_2 loadErrorPolicy, g0.g_2 drm) {
        super(mediaItem, loadErrorPolicy, drm);
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public DataSource segmentSource() {
        return dataSourceFactory.createDataSource(1);
    }

    @Override
    public Presentation loadPresentation() throws IOException {
        Presentation presentation = new Presentation();
        Uri uri = mediaItem.b.a;
        String master = text(uri);
        if (!master.contains("#EXT-X-STREAM-INF")) {
            Rendition rendition = new Rendition(2, new S.u_2());
            rendition.playlistUri = uri;
            readMediaPlaylist(presentation, rendition, master, uri);
            presentation.renditions.add(rendition);
            return presentation;
        }
        Map<String, String> pending = null;
        int index = 0;
        for (String line : master.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-MEDIA:")) {
                Map<String, String> attributes = attributes(line);
                String type = attributes.get("TYPE");
                int trackType = "AUDIO".equals(type) ? 1 : "SUBTITLES".equals(type) ? 3 : 0;
                if (trackType != 0 && attributes.containsKey("URI")) {
                    S.u_2 format = new S.u_2();
                    format.a = attributes.get("GROUP-ID") + ":" + attributes.get("NAME");
                    format.d = attributes.get("LANGUAGE");
                    format.n = trackType == 1 ? "audio/mp4a-latm" : "text/vtt";
                    Rendition rendition = new Rendition(trackType, format);
                    rendition.playlistUri = resolve(uri, attributes.get("URI"));
                    presentation.renditions.add(rendition);
                }
            } else if (line.startsWith("#EXT-X-SESSION-KEY:")) {
                readKey(presentation, attributes(line));
            } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                pending = attributes(line);
            } else if (pending != null && !line.isEmpty() && !line.startsWith("#")) {
                S.u_2 format = new S.u_2();
                format.a = String.valueOf(index++);
                format.k = Integer.parseInt(pending.getOrDefault("BANDWIDTH", "-1"));
                format.l_2 = pending.get("CODECS");
                String resolution = pending.get("RESOLUTION");
                if (resolution != null) {
                    String[] size = resolution.split("x");
                    format.w = Integer.parseInt(size[0]);
                    format.x = Integer.parseInt(size[1]);
                }
                boolean audioOnly = resolution == null && format.l_2 != null && !format.l_2.matches(".*(avc|hvc|hev|vp0?[89]|av01).*");
                // Every variant not taken as audio-only gets video/avc here, whatever its CODECS
                // names; media3 derives each format's sample MIME type from the codecs attribute.
                format.n = audioOnly ? "audio/mp4a-latm" : "video/avc";
                Rendition rendition = new Rendition(audioOnly ? 1 : 2, format);
                rendition.playlistUri = resolve(uri, line);
                presentation.renditions.add(rendition);
                pending = null;
            }
        }
        for (Rendition rendition : presentation.renditions) {
            readMediaPlaylist(presentation, rendition, text(rendition.playlistUri), rendition.playlistUri);
        }
        return presentation;
    }

    private String text(Uri uri) throws IOException {
        return new String(read(dataSourceFactory.createDataSource(4), uri, 4), StandardCharsets.UTF_8);
    }

    private static void readMediaPlaylist(Presentation presentation, Rendition rendition, String playlist, Uri base) {
        boolean ended = false;
        long targetDurationUs = 0;
        long durationUs = 0;
        long pendingDurationUs = -1;
        for (String line : playlist.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                targetDurationUs = (long) (Double.parseDouble(line.substring(22)) * 1_000_000);
            } else if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                pendingDurationUs = (long) (Double.parseDouble(comma < 0 ? value : value.substring(0, comma)) * 1_000_000);
            } else if (line.startsWith("#EXT-X-MAP:")) {
                rendition.initializationUri = resolve(base, attributes(line).get("URI"));
            } else if (line.startsWith("#EXT-X-KEY:")) {
                readKey(presentation, attributes(line));
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            } else if (pendingDurationUs >= 0 && !line.isEmpty() && !line.startsWith("#")) {
                rendition.segmentUris.add(resolve(base, line));
                rendition.segmentDurationsUs.add(pendingDurationUs);
                durationUs += pendingDurationUs;
                pendingDurationUs = -1;
            }
        }
        if (rendition.type != 3 && presentation.durationUs == 0) {
            presentation.durationUs = durationUs;
            presentation.live = !ended;
            // The live offset here is always three target durations; media3 first takes HOLD-BACK,
            // or PART-HOLD-BACK for low latency, from EXT-X-SERVER-CONTROL, which this stub never
            // reads, and falls back to three target durations only without it.
            presentation.suggestedLiveOffsetUs = ended ? presentation.suggestedLiveOffsetUs : 3 * targetDurationUs;
        }
    }

    private static void readKey(Presentation presentation, Map<String, String> attributes) {
        String keyUri = attributes.get("URI");
        if (keyUri == null || "NONE".equals(attributes.get("METHOD"))) {
            return;
        }
        int comma = keyUri.indexOf(',');
        // Any key line with a URI and a method other than NONE becomes DRM init data here, with
        // KEYFORMAT unread; media3 decrypts an identity-format AES-128 key itself with no DRM
        // session, and takes DRM scheme data only for key formats it knows, such as Widevine's.
        if (keyUri.startsWith("data:") && comma > 0) {
            presentation.drmInitData = Base64.decode(keyUri.substring(comma + 1), Base64.DEFAULT);
        } else {
            presentation.licenseServerUrl = keyUri;
            presentation.drmInitData = keyUri.getBytes(StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> attributes = new LinkedHashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (matcher.find()) {
            String value = matcher.group(2);
            attributes.put(matcher.group(1), value.startsWith("\"") ? value.substring(1, value.length() - 1) : value);
        }
        return attributes;
    }
}
