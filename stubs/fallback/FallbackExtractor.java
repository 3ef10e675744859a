// Stand-in for media3's extractor of subtitles no parser supports: it keeps the format to report.
package fallback;

import extractor.Extractor;
import media.MediaFormat;

public final class FallbackExtractor implements Extractor {
    public final MediaFormat format;

    public FallbackExtractor(MediaFormat format) {
        this.format = format;
    }
}
