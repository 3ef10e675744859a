// Stand-in for media3's DashManifestParser: reads an MPD's adaptation sets and representations
// (BaseURL, SegmentList or SegmentTemplate with $Number$), its type, duration, minBufferTime and
// ContentProtection.
package androidx.media3.exoplayer.dash.manifest;

import static r0.Presentation.resolve;

import android.net.Uri;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import r0.Presentation;
import r0.Rendition;

public class DashManifestParser {
    private static final Pattern DURATION = Pattern.compile("P(?:(\\d+)D)?T?(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?");

    public Presentation parse(Uri uri, InputStream input) throws IOException {
        Presentation presentation = new Presentation();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(input, null);
            String setType = null;
            String setLanguage = null;
            Rendition rendition = null;
            Uri base = uri;
            long templateDurationUs = 0;
            java.util.Map<String, String> setTemplate = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    if (event == XmlPullParser.END_TAG && parser.getName().equals("Representation") && rendition != null) {
                        if (rendition.segmentUris.isEmpty() && setTemplate != null) {
                            readTemplate(presentation, rendition, setTemplate, base);
                        }
                        presentation.renditions.add(rendition);
                        rendition = null;
                    }
                    continue;
                }
                switch (parser.getName()) {
                    case "MPD":
                        presentation.live = "dynamic".equals(parser.getAttributeValue(null, "type"));
                        presentation.durationUs = duration(parser.getAttributeValue(null, "mediaPresentationDuration"));
                        presentation.minBufferTimeUs = duration(parser.getAttributeValue(null, "minBufferTime"));
                        long delay = duration(parser.getAttributeValue(null, "suggestedPresentationDelay"));
                        if (delay > 0) {
                            presentation.suggestedLiveOffsetUs = delay;
                        }
                        break;
                    case "AdaptationSet":
                        setType = type(parser.getAttributeValue(null, "contentType"), parser.getAttributeValue(null, "mimeType"));
                        setLanguage = parser.getAttributeValue(null, "lang");
                        setTemplate = null;
                        break;
                    case "ContentProtection":
                        String kid = parser.getAttributeValue(null, "cenc:default_KID");
                        if (kid != null && presentation.drmInitData == null) {
                            presentation.drmInitData = kid.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                        }
                        break;
                    case "cenc:pssh":
                        presentation.drmInitData = Base64.decode(parser.nextText().trim(), Base64.DEFAULT);
                        break;
                    case "Representation":
                        String type = type(setType, parser.getAttributeValue(null, "mimeType"));
                        S.u_2 format = new S.u_2();
                        format.a = parser.getAttributeValue(null, "id");
                        format.k = integer(parser.getAttributeValue(null, "bandwidth"));
                        format.w = integer(parser.getAttributeValue(null, "width"));
                        format.x = integer(parser.getAttributeValue(null, "height"));
                        format.l_2 = parser.getAttributeValue(null, "codecs");
                        format.d = setLanguage;
                        // The sample MIME type here comes from the track type alone, whatever the
                        // codecs attribute names; media3 derives it from the representation's
                        // mimeType and codecs, so an HEVC or Opus stream keeps its own type there.
                        format.n = type.equals("video") ? "video/avc" : type.equals("audio") ? "audio/mp4a-latm" : "text/vtt";
                        rendition = new Rendition(type.equals("video") ? 2 : type.equals("audio") ? 1 : 3, format);
                        break;
                    case "BaseURL":
                        Uri resolved = resolve(uri, parser.nextText().trim());
                        if (rendition != null) {
                            rendition.segmentUris.add(resolved);
                            rendition.segmentDurationsUs.add(presentation.durationUs);
                        } else {
                            base = resolved;
                        }
                        break;
                    case "SegmentList":
                        templateDurationUs = segmentDuration(parser.getAttributeValue(null, "timescale"), parser.getAttributeValue(null, "duration"));
                        break;
                    case "Initialization":
                        if (rendition != null) {
                            rendition.initializationUri = resolve(base, parser.getAttributeValue(null, "sourceURL"));
                        }
                        break;
                    case "SegmentURL":
                        if (rendition != null) {
                            rendition.segmentUris.add(resolve(base, parser.getAttributeValue(null, "media")));
                            rendition.segmentDurationsUs.add(templateDurationUs);
                        }
                        break;
                    case "SegmentTemplate":
                        java.util.Map<String, String> template = new java.util.HashMap<>();
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            template.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }
                        if (rendition != null) {
                            readTemplate(presentation, rendition, template, base);
                        } else {
                            setTemplate = template;
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            // A malformed document comes out as a plain IOException wrapping the pull-parser
            // error; media3 throws its ParserException, an IOException subclass, for a malformed
            // manifest.
            throw new IOException(e);
        }
        return presentation;
    }

    private static void readTemplate(Presentation presentation, Rendition rendition, java.util.Map<String, String> template, Uri base) {
        long segmentUs = segmentDuration(template.get("timescale"), template.get("duration"));
        String initialization = template.get("initialization");
        String media = template.get("media");
        String id = rendition.format.a;
        if (initialization != null) {
            rendition.initializationUri = resolve(base, initialization.replace("$RepresentationID$", id));
        }
        int start = integer(template.get("startNumber"));
        start = start < 0 ? 1 : start;
        long count = segmentUs > 0 ? (presentation.durationUs + segmentUs - 1) / segmentUs : 0;
        for (long i = 0; i < count; i++) {
            // Only $RepresentationID$ and $Number$ are replaced, and the segment count comes from
            // the fixed duration attribute; media3 also fills $Time$, $Bandwidth$ and width
            // formats such as %05d, and follows a SegmentTimeline, which this stub never reads.
            String name = media.replace("$RepresentationID$", id).replace("$Number$", String.valueOf(start + i));
            rendition.segmentUris.add(resolve(base, name));
            rendition.segmentDurationsUs.add(Math.min(segmentUs, presentation.durationUs - i * segmentUs));
        }
    }

    private static long segmentDuration(String timescaleValue, String durationValue) {
        int timescale = integer(timescaleValue);
        int duration = integer(durationValue);
        return duration < 0 ? 0 : duration * 1_000_000L / (timescale <= 0 ? 1 : timescale);
    }

    private static String type(String contentType, String mimeType) {
        if (contentType != null) {
            return contentType;
        }
        return mimeType == null ? "" : mimeType.startsWith("video") ? "video" : mimeType.startsWith("audio") ? "audio" : "text";
    }

    private static int integer(String value) {
        return value == null ? -1 : Integer.parseInt(value);
    }

    /** An xs:duration in us; 0 when absent. */
    private static long duration(String value) {
        if (value == null) {
            return 0;
        }
        // A Y field gives no match and so 0, and an M with no T before it counts as minutes here,
        // unlike media3, which reads years and months in an xs:duration.
        Matcher matcher = DURATION.matcher(value);
        if (!matcher.matches()) {
            return 0;
        }
        double seconds = (matcher.group(1) == null ? 0 : Long.parseLong(matcher.group(1)) * 86400)
                + (matcher.group(2) == null ? 0 : Long.parseLong(matcher.group(2)) * 3600)
                + (matcher.group(3) == null ? 0 : Long.parseLong(matcher.group(3)) * 60)
                + (matcher.group(4) == null ? 0 : Double.parseDouble(matcher.group(4)));
        return (long) (seconds * 1_000_000);
    }
}
