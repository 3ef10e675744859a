// Stand-in for media3's Extractor: reads one container format.
package extractor;

public interface Extractor {
}
