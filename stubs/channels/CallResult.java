// Stand-in for Flutter's MethodChannel.Result as the plugin names it; one thing with e4.h_2.
package channels;

public interface CallResult extends e4.h_2 {
    default void success(Object result) {
        c(result);
    }

    default void error(String code, String message, Object details) {
        b(code, message, details);
    }

    default void notImplemented() {
        a();
    }
}
