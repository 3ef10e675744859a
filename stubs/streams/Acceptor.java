// Stand-in for a source of input streams: each call opens a new stream.
package streams;

import java.io.IOException;
import java.io.InputStream;

public interface Acceptor {
    InputStream openStream() throws IOException;
}
