// Stand-in for media3's SubtitleParser.Factory: says which formats it parses and makes their parsers.
package probing;

import media.MediaFormat;

public interface Probe {
    boolean isSupported(MediaFormat format);

    Object create(MediaFormat format);
}
