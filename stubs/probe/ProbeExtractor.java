// Stand-in for media3's SubtitleExtractor: an extractor that reads with the given subtitle parser.
package probe;

import extractor.Extractor;
import media.MediaFormat;

public final class ProbeExtractor implements Extractor {
    public final Object parser;
    public final MediaFormat format;

    public ProbeExtractor(Object parser, MediaFormat format) {
        this.parser = parser;
        this.format = format;
    }
}
