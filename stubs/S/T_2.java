// Stand-in for media3's ParserException.
package S;

import java.io.IOException;

public class T_2 extends IOException {
    public T_2(String message, Throwable cause) {
        super(message, cause);
    }

    /** createForMalformedManifest. */
    public static T_2 b(String message, Throwable cause) {
        // Unlike media3, no malformed-content flag or manifest data type is kept.
        return new T_2(message, cause);
    }
}
