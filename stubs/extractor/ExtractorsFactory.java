// Stand-in for media3's ExtractorsFactory: makes the extractors to try on a stream.
package extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
