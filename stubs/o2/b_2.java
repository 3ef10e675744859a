// Stand-in for media3's Assertions: state, argument and null checks.
package o2;

public final class b_2 {
    /** checkState. */
    public static void s(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** checkArgument. */
    public static void g(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** checkArgument with a message. */
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** checkNotNull with a message. */
    public static Object n(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
