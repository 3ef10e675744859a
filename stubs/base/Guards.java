// Stand-in for media3's Assertions and Guava's Preconditions as the DRM code calls them.
package base;

public final class Guards {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static Object checkNotNull(Object reference, String message) {
        if (reference == null) {
            // A null reference throws IllegalStateException in this stub, unlike Guava's and
            // media3's checkNotNull, which throw NullPointerException.
            throw new IllegalStateException(message);
        }
        return reference;
    }

    public static void checkArgumentWithValue(long value, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }
}
