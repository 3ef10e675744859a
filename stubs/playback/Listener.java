// Stand-in for media3's DefaultMediaSourceFactory as its extractors factory sees it: the subtitle parser registry.
package playback;

import probing.Probe;

public class Listener {
    public final Probe registry;

    public Listener(Probe registry) {
        this.registry = registry;
    }
}
